/*
 * Shows a marriage prediction for the birth dates passed in as "dob" and "partner_dob". The
 * binding is inflated in onCreateView and must exist before onViewCreated uses it. onViewCreated
 * wires the back and consult buttons, builds a request from the two dates and asks the view model
 * for the prediction. The scope fields of the response are then joined into the report text view.
 * The consult card logs to analytics and opens the astrologer call screen.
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
import com.weldazo.astroveda.databinding.FragmentMarriagePredictorReportBinding
import com.weldazo.astroveda.user.data.bean.MarriagePredictorRequestBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.viewModel.MarriagePredictorViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.observeResource
import com.weldazo.astroveda.util.Utility

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

/** The marriage prediction for "dob" and, when the user has a partner, "partner_dob". */
class MarriagePredictorReport : Fragment() {
    private lateinit var binding: FragmentMarriagePredictorReportBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_marriage_predictor_report, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBackMReport.setOnClickListener { requireActivity().onBackPressed() }
        binding.cardConsultExpertMreport.setOnClickListener {
            Utility.updateMixPanel("Consult Expert clicked on Marriage Report", "Clicked", true)
            Navigation.findNavController(view)
                .navigate(MarriagePredictorReportDirections.actionMarriagePredictorReportToAstrologersCallFragment())
        }
        // A missing key becomes an empty string. A report reached without a partner date therefore
        // sends "" as the partner's date.
        val request = MarriagePredictorRequestBean("marriage_predictor",
            arguments?.getString("dob") ?: "", arguments?.getString("partner_dob") ?: "")
        // The view model is scoped to this fragment. Observation is tied to viewLifecycleOwner, so
        // results stop reaching the binding once the view is destroyed. The progress layout is
        // handed to observeResource together with the context.
        ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService)))
            .get(MarriagePredictorViewModel::class.java)
            .getMarriagePredictor(request)
            .observeResource(viewLifecycleOwner, requireContext(), binding.llProgressBarM) { response ->
                response?.marriage_scope?.let {
                    // The four parts are separated by blank lines. A scope of "High" renders as
                    // "Marriage scope: High", followed by Text, Tip and Tip2 as their own
                    // paragraphs. A null field appears as the text "null".
                    binding.marriageReportText.text =
                        "Marriage scope: ${it.marriageScope}\n\n${it.Text}\n\n${it.Tip}\n\n${it.Tip2}"
                }
            }
    }
}
