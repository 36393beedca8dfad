/*
 * Wraps server requests for wallet transactions, ratings, insights, chat ending, scratch cards and
 * user status. Each one is returned as a fresh resourceLiveData that runs on IO when observed and
 * emits loading, then success or error. Most calls go through the Repository, but three go
 * straight to an ApiHelper built on demand. Several methods build their request beans here with
 * fixed api type strings, so callers pass only ids or flags.
 */
package com.weldazo.astroveda.user.viewModel

import androidx.lifecycle.ViewModel
import com.weldazo.astroveda.astrologer.model.SubmitRatingRequestBean
import com.weldazo.astroveda.user.data.CheckInsightsRequestBean
import com.weldazo.astroveda.user.data.bean.RateAppRequestBean
import com.weldazo.astroveda.user.data.bean.SaveWalletTransactionNewRequestBean
import com.weldazo.astroveda.user.data.bean.SaveWalletTransactionsBean
import com.weldazo.astroveda.user.data.bean.UpdateStatusRequestBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.user.data.updateUserStatusRequestBean
import com.weldazo.astroveda.user.view.chatModule.twilio.EndChatRequest

class TwilioCallViewModel(private val mainRepository: Repository) : ViewModel() {

    /**
     * A getter, so each use builds a new ApiHelper around the shared Retrofit service instead of
     * keeping one.
     */
    private val apiHelper get() = ApiHelper(RetrofitBuilder.apiService)

    /**
     * Each call yields a new LiveData and so a new request; nothing is cached between calls.
     */
    fun createWalletTransaction(bean: SaveWalletTransactionsBean) = resourceLiveData { apiHelper.createWalletTransaction(bean) }

    fun createWalletTransactionNew(bean: SaveWalletTransactionNewRequestBean) = resourceLiveData { apiHelper.saveWalletTransactionNew(bean) }

    fun updateWalletTransaction(
        apiType: String, wallet_id: String, twilio_id: String, amount: String, wallet_duration: String, end_date_time: String
    ) = resourceLiveData { mainRepository.updateWalletTransaction(apiType, wallet_id, twilio_id, amount, wallet_duration, end_date_time) }

    /**
     * Sends "rate_app" with the user id and a fixed true.
     */
    fun updateRateApp(user_id: String) = resourceLiveData { mainRepository.updateRateApp(RateAppRequestBean("rate_app", user_id, true)) }

    fun updateDailyInsights(user_id: String) =
        resourceLiveData { mainRepository.updateDailyInsights(CheckInsightsRequestBean("check_insights", user_id)) }

    fun endChatApiCall(apiType: String, sk: String) = resourceLiveData { mainRepository.endChat(EndChatRequest(apiType, sk)) }

    fun updateRatingFeedback(bean: SubmitRatingRequestBean) = resourceLiveData { mainRepository.updateRatingFeedback(bean) }

    fun upDateScratchCard(apiType: String, coupon_id: String, is_scratched: String, customer_id: String, start_date_time: String) =
        resourceLiveData { mainRepository.upDateScratchCard(apiType, coupon_id, is_scratched, customer_id, start_date_time) }

    fun updateMissedDeclineStatus(apiType: String, customer_id: String, astrologer_id: String, process: String) =
        resourceLiveData { apiHelper.updateMissedDeclineStatus(apiType, customer_id, astrologer_id, process) }

    fun UpdateAstrologerStatus(bean: UpdateStatusRequestBean) = resourceLiveData { mainRepository.UpdateAstrologerStatus(bean) }

    fun updateUserStatus(sk: String, user_status: Boolean) =
        resourceLiveData { mainRepository.updateUserStatus(updateUserStatusRequestBean("busy_update", sk, user_status)) }
}
