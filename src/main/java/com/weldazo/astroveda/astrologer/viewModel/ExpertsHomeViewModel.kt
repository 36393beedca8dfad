/*
 * Wraps the astrologer-side server calls as LiveData streams, each started by the liveData builder
 * on the IO dispatcher once the returned LiveData gains an active observer. Each method emits
 * loading, then success with the fetched result, or error with the exception's message. Most
 * methods build a request bean tagged with a fixed action string and pass it to the repository.
 * updateMissedDeclineStatus instead calls ApiHelper directly. No state is shared between calls, so
 * each call returns an independent stream and a separate request.
 */
package com.weldazo.astroveda.astrologer.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.weldazo.astroveda.astrologer.model.AcceptRequest
import com.weldazo.astroveda.astrologer.model.AcceptResponse
import com.weldazo.astroveda.astrologer.model.AstrologerActiveRequestBean
import com.weldazo.astroveda.astrologer.model.AstrologerStatusResponseBean
import com.weldazo.astroveda.astrologer.model.ExpertStatusRequestBean
import com.weldazo.astroveda.astrologer.model.RequestListResponse
import com.weldazo.astroveda.user.data.bean.RejectRequestBean
import com.weldazo.astroveda.user.data.bean.RequestRejectResponseBean
import com.weldazo.astroveda.user.data.bean.UpdateWalletResponsebean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.user.data.updateUserStatusRequestBean
import com.weldazo.astroveda.util.Resource
import kotlinx.coroutines.Dispatchers

/**
 * The repository comes from the constructor and is the only field. Every method except
 * updateMissedDeclineStatus goes through it.
 */
class ExpertsHomeViewModel(private val mainRepository: Repository) : ViewModel() {

    /**
     * Sends the "listChatRequests" action for the given astrologer. Calling this twice creates two
     * LiveData objects and two network requests.
     */
    fun getActiveRequests(astrologerId: String): LiveData<Resource<RequestListResponse>> {
        return liveData(Dispatchers.IO) {
            val request = AstrologerActiveRequestBean("listChatRequests",astrologerId)
            // Loading is emitted before the call so an observer can show progress. The data is
            // null until success or error replaces it.
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.getExpertsActiveRequestData(request)))
            } catch (exception: Exception) {
                // Any exception becomes an error Resource with null data. A null exception message
                // falls back to "Error Occurred!".
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Unlike the other methods, the action string arrives as apiType from the caller. All four
     * strings are forwarded unchanged.
     */
    fun updateMissedDeclineStatus(
        apiType: String,
        customer_id: String,
        astrologer_id: String,
        process: String
    ): LiveData<Resource<UpdateWalletResponsebean>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // A new ApiHelper is built on each run around RetrofitBuilder.apiService,
                // bypassing mainRepository for this one request.
                val apiHelper = ApiHelper(RetrofitBuilder.apiService)
                emit(Resource.success(data = apiHelper.updateMissedDeclineStatus(apiType,customer_id,astrologer_id,process)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Sends the "busy_update" action with the boolean flag. The success payload is typed as
     * RequestListResponse, the same type getActiveRequests returns.
     */
    fun updateUserStatus(astrologerId: String, user_status:Boolean ): LiveData<Resource<RequestListResponse>> {
        return liveData(Dispatchers.IO) {

            val request = updateUserStatusRequestBean("busy_update",astrologerId,user_status)
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.updateUserStatus(request)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    fun rejectActiveRequest(
        active_request_id: String,
        is_accepted:Boolean,
        is_rejected:Boolean,
        is_missed:Boolean,
        customer_id: String,
        astrologer_id: String
    ): LiveData<Resource<RequestRejectResponseBean>> {
        return liveData(Dispatchers.IO) {

            // The bean's fields follow constructor order: the action, the request id, the
            // accepted, rejected and missed flags, then the customer and astrologer ids. The three
            // flags are forwarded as given, with no check here on how they combine.
            val request = RejectRequestBean("active_request",active_request_id,is_accepted,
                is_rejected,is_missed,customer_id,astrologer_id)

            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.rejectActiveRequest(request)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Chat and call availability are passed as strings, not booleans. The bean receives userID
     * before them, so the parameter order differs from the constructor order.
     */
    fun updateExpertStatus(is_online_chat: String, is_online_call: String, userID: String): LiveData<Resource<AstrologerStatusResponseBean>> {
        return liveData(Dispatchers.IO) {

            val request = ExpertStatusRequestBean("online_status",userID,is_online_chat,is_online_call)
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.updateExpertStatus(request)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    fun acceptChat(pk:String,email:String,identity:String,name:String,sid:String) : LiveData<Resource<AcceptResponse>>{
        return liveData(Dispatchers.IO) {
            // The "acceptChat" action carries pk, email, identity, name and sid in this order,
            // matching the parameter list.
            val request=AcceptRequest("acceptChat",pk,email,identity,name,sid)
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = mainRepository.acceptChat(request)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

}
