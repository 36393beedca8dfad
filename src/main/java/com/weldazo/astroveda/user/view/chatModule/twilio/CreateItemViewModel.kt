/*
 * Chat-screen ViewModel that wraps server calls for starting and ending a chat, wallet
 * transactions, ratings and rejecting a request, and also keeps a two-minute countdown. Each call
 * method returns a fresh LiveData from the liveData builder on Dispatchers.IO. That LiveData emits
 * loading, then either success with the response or error with the exception message. Some methods
 * go through the injected Repository, while others build an ApiHelper over
 * RetrofitBuilder.apiService on the spot. The countdown is separate state: startLastMessageCounter
 * builds it, and its finish sets shouldEndChat.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.os.CountDownTimer
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.weldazo.astroveda.astrologer.model.SubmitRatingRequestBean
import com.weldazo.astroveda.astrologer.model.SubmitRatingResponseBean
import com.weldazo.astroveda.user.data.bean.RejectRequestBean
import com.weldazo.astroveda.user.data.bean.RequestRejectResponseBean
import com.weldazo.astroveda.user.data.bean.SaveWalletTransactionNewRequestBean
import com.weldazo.astroveda.user.data.bean.UpdateWalletResponsebean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.util.Resource

import kotlinx.coroutines.Dispatchers

class CreateItemViewModel(private val mainRepository: Repository) : ViewModel() {

    /**
     * Reading this before startLastMessageCounter has run throws
     * UninitializedPropertyAccessException, so callers can check isTimerInitialized first.
     */
    lateinit var timer: CountDownTimer
    var isTimerInitialized = false
    /**
     * Starts false and is set to true only by the timer's onFinish, so observers can react to the
     * countdown ending.
     */
    var shouldEndChat = MutableLiveData(false)

    /**
     * Building the timer does not start it: onTick and onFinish only run after start() is called
     * on timer. Each call replaces the timer field with a new object.
     */
    fun startLastMessageCounter(){
        isTimerInitialized=true
        // 120 * 1000 is 120000 ms, two minutes, ticking every 1000 ms, so about 120 log lines
        // appear before onFinish.
        timer = object : CountDownTimer(120 * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                Log.v("new_check_timer",""+millisUntilFinished)
            }

            override fun onFinish() {
                // This uses value rather than postValue, which needs the main thread;
                // CountDownTimer calls back on the looper of the thread that built it.
                shouldEndChat.value=true
            }
        }
    }
    fun getCreateItem(
            apiType: String,
            astrologerId: String,
            customerId: String,
            sId: String,
            channelId: String,
            channelName: String,
            time: String,
            price: String,
            customer_sid: String,
            customer_identity: String,
            customer_name: String,
            customer_email: String,
            category: String,
            profile_pic: String,
            channel_sid: String,
            tracking_id: String
    ): LiveData<Resource<CreateItemResponse>> {
        // The block runs only once the returned LiveData is observed. Every call returns a new
        // LiveData, so every call sends its own request.
        return liveData(Dispatchers.IO) {
            val createItemRequest = CreateItemRequest(
                    apiType, astrologerId, customerId, sId, channelId,
                    channelName, time, price, customer_sid, customer_identity, customer_name,customer_email,
                    category, profile_pic,channel_sid,tracking_id
            )
            // Loading is emitted before the request so observers can show progress while the IO
            // call is in flight.
            emit(Resource.loading(data = null))

            try {
                val response = mainRepository.createItem(createItemRequest)
                emit(Resource.success(data = response))
            }catch (exception: Exception) {
                // Any exception, including network failure, becomes an error Resource; a null
                // message falls back to the fixed text.
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }

        }
    }
    fun endChatApiCall(apiType: String,
                       sk: String): LiveData<Resource<EndChatResponse>> {
        return liveData(Dispatchers.IO) {

            // The request carries only the api type and the sk value passed in.
            val endChatRequest = EndChatRequest(apiType,sk)

            emit(Resource.loading(data = null))
            try {
                val response = mainRepository.endChat(endChatRequest)
                emit(Resource.success(data = response))
            }catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }

        }
    }

    fun createWalletTransactionNew(saveWalletTransactionNewRequestBean: SaveWalletTransactionNewRequestBean): LiveData<Resource<UpdateWalletResponsebean>> {
        return liveData(Dispatchers.IO) {

            emit(Resource.loading(data = null))
            try {
                // A new ApiHelper is built for each call, so this path does not go through
                // mainRepository.
                val response = ApiHelper(RetrofitBuilder.apiService).saveWalletTransactionNew(saveWalletTransactionNewRequestBean)
                emit(Resource.success(data = response))
            }catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }

        }
    }


    fun saveTransaction(amount: Int,
                                  apiType: String,
                                  astrologer_id: String,
                                  call_per_min: Int,
                                  end_date_time: String,
                                  process: String,
                                  start_date_time: String,
                                  twilio_id: String,
                                  user_id: String,
                                  wallet_duration: Double,
                                  wallet_type: String): LiveData<Resource<UpdateWalletResponsebean>> {
        return liveData(Dispatchers.IO) {

            // The arguments are positional, so their order must match the SaveTransactionRequest
            // constructor. The order runs amount, apiType, astrologer_id, call_per_min,
            // end_date_time, process, start_date_time, twilio_id, user_id, wallet_duration,
            // wallet_type.
            val saveTransactionRequest = SaveTransactionRequest(amount,apiType,astrologer_id,call_per_min,
                    end_date_time,process,start_date_time,twilio_id,user_id,wallet_duration,wallet_type)

            emit(Resource.loading(data = null))
            try {
                val response = mainRepository.saveTransaction(saveTransactionRequest)
                emit(Resource.success(data = response))
            }catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }

        }
    }


    fun updateRatingFeedback(submitRatingRequestBean: SubmitRatingRequestBean): LiveData<Resource<SubmitRatingResponseBean>> {
        return liveData(Dispatchers.IO) {

            emit(Resource.loading(data = null))
            try {
                val response = ApiHelper(RetrofitBuilder.apiService).updateRatingFeedback(submitRatingRequestBean)
                emit(Resource.success(data = response))
            }catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }

        }
    }

    /**
     * Unlike saveTransaction, amount and wallet_duration arrive as strings and are passed straight
     * to ApiHelper unchanged.
     */
    fun updateWalletTransaction(apiType: String,wallet_id: String,twilio_id: String,
                                amount: String,wallet_duration: String,end_date_time: String): LiveData<Resource<UpdateWalletResponsebean>> {
        return liveData(Dispatchers.IO) {

            emit(Resource.loading(data = null))
            try {
                val response = ApiHelper(RetrofitBuilder.apiService).updateWalletTransaction(apiType,wallet_id,
                    twilio_id,amount,wallet_duration,end_date_time)

                emit(Resource.success(data = response))
            }catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }

        }
    }

    fun rejectActiveRequest(active_request_id: String,
                            is_accepted: Boolean,
                            is_rejected: Boolean,
                            is_missed: Boolean,
                            customer_id: String,
                            astrologer_id: String): LiveData<Resource<RequestRejectResponseBean>> {
        return liveData(Dispatchers.IO) {
            // The first field is always "active_request". The three status flags are passed
            // through as given, so the caller chooses which of accepted, rejected or missed is
            // set.
            val rejectRequestBean = RejectRequestBean("active_request", active_request_id,
                    is_accepted, is_rejected, is_missed, customer_id, astrologer_id)
            emit(Resource.loading(data = null))
            try {
                    val response = mainRepository.rejectActiveRequest(rejectRequestBean)
                      emit(Resource.success(data = response))
            }catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }

        }
    }


}
