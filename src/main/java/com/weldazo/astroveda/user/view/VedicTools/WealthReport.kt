/*
 * Shows a wealth reading for one person. It inflates a data-binding layout and titles the page
 * with the "name" argument. It then asks WealthReportViewModel for a "wealth_meter" report keyed
 * on the "dob" argument. The view model is built through ViewModelFactory over the shared Retrofit
 * service, and its result is observed against the view's lifecycle, so updates stop once the view
 * is destroyed. When a result with a wealth_result arrives, its heading, text and tip fill three
 * text views, while the back image and the consult card leave the screen.
 */
package com.weldazo.astroveda.user.view.VedicTools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.weldazo.astroveda.R
import com.weldazo.astroveda.databinding.FragmentWealthReportBinding
import com.weldazo.astroveda.user.data.bean.WealthReportRequestBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.user.viewModel.WealthReportViewModel
import com.weldazo.astroveda.util.observeResource
import com.weldazo.astroveda.util.Utility

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/** The wealth reading for the "dob" and "name" WealthMeter passes. */
class WealthReport : Fragment() {
    /**
     * Assigned in onCreateView, so no code may read it before the view has been inflated.
     */
    private lateinit var binding: FragmentWealthReportBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wealth_report, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "name" argument is printed by the string template as the word null in front of
        // the suffix.
        binding.topTextReport.text = "${arguments?.getString("name")}'s Wealth Report"
        binding.imgBackWReport.setOnClickListener { requireActivity().onBackPressed() }
        binding.cardConsultExpertWreport.setOnClickListener {
            Utility.updateMixPanel("Consult Expert clicked on Wealth Report", "Clicked", true)
            // The analytics event is recorded before the generated navigation action runs.
            Navigation.findNavController(view).navigate(WealthReportDirections.actionWealthReportToAstrologersCallFragment())
        }
        // A missing "dob" argument still sends the request, carrying an empty string as the date.
        ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService)))
            .get(WealthReportViewModel::class.java)
            .getWealthReport(WealthReportRequestBean("wealth_meter", arguments?.getString("dob") ?: ""))
            .observeResource(viewLifecycleOwner, requireContext(), binding.llProgressBarW) { response ->
                response?.wealth_result?.let {
                    // Only a response whose wealth_result is non-null touches the text views;
                    // otherwise they keep what the layout put there.
                    binding.wealthReportHeading.text = it.heading
                    binding.wealthReportText.text = it.Text
                    binding.wealthReportTip.text = it.Tip
                }
            }
    }
}
