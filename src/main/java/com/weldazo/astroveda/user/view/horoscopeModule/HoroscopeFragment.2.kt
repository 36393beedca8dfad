package com.weldazo.astroveda.user.view.horoscopeModule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weldazo.astroveda.R
import com.weldazo.astroveda.util.ChartUtility
import com.weldazo.astroveda.util.Utility

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Package-level and shared by every instance; reading either before onCreateView has run throws
 * UninitializedPropertyAccessException.
 */
lateinit var horoscopeTextView: TextView
lateinit var horoscopeList : List<HoroscopeClass>

class HoroscopeFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val layout = inflater.inflate(R.layout.fragment_horoscope, container, false)
        // Requires the list to be cached beforehand; if it is null, `!!` throws and the view is
        // never returned.
        horoscopeList = Utility.getCachedHoroscopeList()!!

        horoscopeTextView= layout.findViewById(R.id.HoroscopeTextView);
        // The text is built from the whole cached list, not from the fragment arguments.
        horoscopeTextView.setText(ChartUtility.getStringForCurrentMoonSign(horoscopeList))
        return layout
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                HoroscopeFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
