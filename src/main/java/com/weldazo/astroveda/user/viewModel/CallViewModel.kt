/*
 * Wraps two repository calls as LiveData whose blocks run on the IO dispatcher. Each block first
 * emits loading, then either success with the response or an error carrying the exception message.
 * Every method call builds a new LiveData, and its block starts once that LiveData gains an active
 * observer, so each new call sends its own request.
 */
package com.weldazo.astroveda.user.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.weldazo.astroveda.user.data.bean.AstrologerListRequestBean
import com.weldazo.astroveda.user.data.bean.AstrologerListResponseBean
import com.weldazo.astroveda.user.data.bean.AstrologerStatusReponseBean
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.util.Resource
import kotlinx.coroutines.Dispatchers

class CallViewModel(private val mainRepository: Repository) : ViewModel() {

	fun getAstrologers(astrologerListRequestBean: AstrologerListRequestBean): LiveData<Resource<AstrologerListResponseBean>> {
		return liveData(
				Dispatchers.IO
		) {
			emit(Resource.loading(data = null))
			try {
				emit(Resource.success(data = mainRepository.getAstrologers(astrologerListRequestBean)))
			} catch (exception: java.lang.Exception) {
				emit(
						Resource.error(
								data = null,
								message = exception.message ?: "Error Occurred!"
						)
				)
			}
		}
	}

	fun astrologerStatusRequest(
			astrologer_id: String, type: String, customer_id: String
	): LiveData<Resource<AstrologerStatusReponseBean>> {
		return liveData(
				Dispatchers.IO
		) {
			emit(Resource.loading<AstrologerStatusReponseBean>(data = null))
			try {
				// The request kind is always "astrologer-status"; the caller supplies only the ids
				// and the type.
				emit(Resource.success(data = mainRepository.astrologerStatusRequest("astrologer-status", astrologer_id, type, customer_id)))
			} catch (exception: java.lang.Exception) {
				emit(
						Resource.error<AstrologerStatusReponseBean>(
								data = null,
								message = exception.message ?: "Error Occurred!"
						)
				)
			}
		}
	}
}
