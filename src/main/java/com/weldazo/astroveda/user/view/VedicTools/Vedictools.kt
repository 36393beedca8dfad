/*
 * Shows the Vedic Tools menu as a data-bound fragment. Taps on its four cards go to the horoscope,
 * wealth meter, marriage predictor and daily insights screens through navigation action ids. When
 * the view is created, an analytics event is sent and the stored landed page is updated. Each
 * resume shows the bottom navigation bar again and hides the soft keyboard.
 */
package com.weldazo.astroveda.user.view.VedicTools

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.viewModel.prefs
import com.weldazo.astroveda.util.Utility
import org.jetbrains.anko.inputMethodManager

class Vedictools : Fragment() {

    /**
     * Root of the data-binding layout, set in onCreateView; being lateinit, reading it before then
     * throws.
     */
    lateinit var viewMain : View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_vedictools, container, false
        )
        viewMain = binding.root

        return viewMain
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Utility.initMixPanel(requireContext())
        // The event reads lastLandedPage before the next statement overwrites it, so it reports
        // the page the user came from rather than "vedic_tools".
        Utility.updateMixPanel("Vedic Tools Button Clicked on Menu","Source",prefs.lastLandedPage)
        prefs.lastLandedPage = "vedic_tools"

        initButtons()
    }

    /**
     * Must run after the view exists. The `!!` on each lookup throws if the layout lacks that id.
     * Three cards are found through the nullable view and the fourth through requireView.
     */
    fun initButtons(){
        val cardViewWealthMeter = view?.findViewById<ConstraintLayout>(R.id.constraintWealthMeater)
        val cardViewMarriage = view?.findViewById<ConstraintLayout>(R.id.constraintMarriagePredictor)
        val cardViewHoroscope_ = view?.findViewById<ConstraintLayout>(R.id.cardViewHoroscope_)

        // Unlike the other three cards, this one sends no analytics event and only logs the tap.
        cardViewHoroscope_!!.setOnClickListener {
            Log.v("vadiac_tool","clicked")

            // Navigation happens only if the fragment still has a view when the tap arrives;
            // otherwise the tap is ignored.
            with(view){
                this?.let { it1 -> Navigation.findNavController(it1).navigate(R.id.action_vedictools_to_horoscope) }
            }
        }

        cardViewWealthMeter!!.setOnClickListener {
            Utility.updateMixPanel("Wealth Meter Button Clicked on Vedic Tools", "Source","Vedic Tools")
            with(view){
                this?.let { it1 -> Navigation.findNavController(it1).navigate(R.id.action_vedictools_to_wealthMeter) }
            }
        }

        cardViewMarriage!!.setOnClickListener {
            Utility.updateMixPanel("Marriage Predictor Button Clicked on Vedic Tools", "Source","Vedic Tools")
            with(view){
                this?.let { it1 -> Navigation.findNavController(it1).navigate(R.id.action_vedictools_to_marriagePredictor) }
            }
        }

        val cardViewInsight = requireView().findViewById<ConstraintLayout>(R.id.cardViewInsight)
        cardViewInsight!!.setOnClickListener {
            Utility.updateMixPanel("Daily Insights Button Clicked on Vedic Tools", "Source","Vedic Tools")
            with(view){
                this?.let { it1 -> Navigation.findNavController(it1).navigate(R.id.action_vedictools_to_dailyInsights) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // WealthMeter sets this bar to GONE, so returning here makes it visible again.
        val bNav = requireActivity()!!.findViewById<BottomNavigationView>(R.id.bttm_nav)
        bNav.visibility = View.VISIBLE
        res@ this.view?.hideKeyboard(requireActivity()!!.inputMethodManager)
    }

    /**
     * Hides the soft keyboard for the window this view belongs to; flag 0 sets no extra hide
     * conditions.
     */
    fun View.hideKeyboard(inputMethodManager: InputMethodManager) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }


}
