/*
 * Fetches a marriage prediction through the repository and exposes its progress as LiveData of
 * Resource.
 */
package com.weldazo.astroveda.user.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.weldazo.astroveda.user.data.bean.MarriagePredictorRequestBean
import com.weldazo.astroveda.user.data.bean.MarriagePredictorResponseBean
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.util.Resource
import kotlinx.coroutines.Dispatchers

class MarriagePredictorViewModel(private val mainRepository: Repository) : ViewModel() {

    /**
     * Each call returns a new LiveData. Its block runs on the IO dispatcher once observed,
     * emitting loading and then one success or error.
     */
    fun getMarriagePredictor(marriagePredictorRequestBean: MarriagePredictorRequestBean): LiveData<Resource<MarriagePredictorResponseBean>> = liveData(
        Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getMarriagePredictor(marriagePredictorRequestBean)))
        } catch (exception: Exception) {
            // A null exception message falls back to the fixed text.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}
