package com.weldazo.astroveda.user.view.introModule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.adapter.CreditClickEvent
import com.weldazo.astroveda.user.view.adapter.CreditsAdapter
import com.weldazo.astroveda.util.Prefs

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ConsultationSelectFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ConsultationSelectFragment : Fragment(), CreditClickEvent {

    /**
     * Built on first access from the application instance, so it does not hold the fragment's
     * context.
     */
    val prefs: Prefs by lazy { Prefs(MainApplication.getInstance()) }

    private var param1: String? = null
    private var param2: String? = null
    private lateinit var creditsAdapter: CreditsAdapter
    /**
     * Default shown until a credit item is clicked. The amount keeps its currency symbol, while
     * the credit stays a bare number string.
     */
    private var rechargeAmount = "₹200"
    private var rechargeCredit = "300"
    private val selectedCreditCardView: LinearLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_consultation_select, container, false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ConsultationSelectFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ConsultationSelectFragment().apply {
                // Kept in the arguments Bundle so both values survive recreation of the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Overwrites amount and credit together, so they always describe the same item; position is
     * not stored.
     */
    override fun onCreditItemClick(amountToShow: String, credit: String, position: Int) {
        rechargeAmount = amountToShow
        rechargeCredit = credit
    }
}
