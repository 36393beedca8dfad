/*
 * Shows today's daily insights. Once the view exists, it formats the current date, asks a
 * fragment-scoped WealthReportViewModel (built through ViewModelFactory and ApiHelper) for the
 * "daily_insights" of that date, and copies the five time and advice fields of the reply into the
 * bound text views. The binding is created in onCreateView and must exist before onViewCreated
 * reads it.
 */
package com.weldazo.astroveda.user.view.VedicTools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.weldazo.astroveda.R
import com.weldazo.astroveda.databinding.FragmentDailyInsightsBinding
import com.weldazo.astroveda.user.data.bean.InsightsRequestBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.user.viewModel.WealthReportViewModel
import com.weldazo.astroveda.util.observeResource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/** Today's good, poison and danger times and what to do or avoid. */
class DailyInsights : Fragment() {
    /**
     * Set only in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: FragmentDailyInsightsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_insights, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBackInsight.setOnClickListener { requireActivity().onBackPressed() }
        // Locale.US keeps the digits and pattern fixed whatever the device locale: two-digit day,
        // two-digit month, four-digit year.
        val today = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
        // The view model is scoped to this fragment, but each call to onViewCreated makes a new
        // getDailyInsights request.
        ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService)))
            .get(WealthReportViewModel::class.java)
            .getDailyInsights(InsightsRequestBean("daily_insights", today))
            .observeResource(viewLifecycleOwner, requireContext(), binding.llProgressBarDaily) { response ->
                response?.insights_details?.let {
                    // Reached only when both the response and its insights_details are non-null;
                    // otherwise the text views keep whatever the layout put there.
                    binding.goodTimeText.text = it.good_time
                    binding.poisonTimeText.text = it.poison_time
                    binding.dangerTimeText.text = it.danger_time
                    binding.toDoText.text = it.to_do
                    binding.toAvoidText.text = it.to_avoid
                }
            }
    }
}
