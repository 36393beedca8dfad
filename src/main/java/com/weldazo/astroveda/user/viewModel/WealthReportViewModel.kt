/*
 * Exposes two repository calls as LiveData streams, each of which emits a loading state and then
 * either the result or an error message. The work runs on the IO dispatcher inside liveData
 * builders. The request starts when the returned LiveData first gets an active observer. Each call
 * to a method builds a new LiveData and so makes a new request.
 */
package com.weldazo.astroveda.user.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.weldazo.astroveda.user.data.bean.InsightsRequestBean
import com.weldazo.astroveda.user.data.bean.InsightsResponsebean
import com.weldazo.astroveda.user.data.bean.WealthReportRequestBean
import com.weldazo.astroveda.user.data.bean.WealthReportResponseBean
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.util.Resource
import kotlinx.coroutines.Dispatchers

class WealthReportViewModel(private val mainRepository: Repository) : ViewModel() {

    fun getWealthReport(
        wealthReportRequestBean: WealthReportRequestBean
    ): LiveData<Resource<WealthReportResponseBean>> {
        return liveData(Dispatchers.IO) {
            // Loading is emitted with no data, before the repository call, so observers can react
            // before the result arrives.
            emit(Resource.loading(data = null))
            try {
                val wealthReport = mainRepository.getWealthReport(wealthReportRequestBean)
                emit(Resource.success(data = wealthReport))
            } catch (exception: Exception) {
                // A null exception message falls back to a fixed text, so observers always receive
                // a non-null message.
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))

            }
        }
    }

    fun getDailyInsights(insightsRequestBean: InsightsRequestBean): LiveData<Resource<InsightsResponsebean>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val dailyInsights = mainRepository.getDailyInsights(insightsRequestBean)
                emit(Resource.success(data = dailyInsights))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))

            }
        }
    }
}
