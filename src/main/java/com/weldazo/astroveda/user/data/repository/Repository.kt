/*
 * Forwards each data request to a single ApiHelper and returns its result unchanged, so callers
 * never touch the helper directly. Each suspend method takes nullable request beans or loose
 * strings and passes them on with no checks, defaults or conversion. No state is kept beyond the
 * helper reference, so calls may run in any order and from any coroutine. Nothing here catches
 * exceptions, so any failure thrown by the helper reaches the caller as it is.
 */
package com.weldazo.astroveda.user.data.repository

import com.weldazo.astroveda.astrologer.model.AcceptRequest
import com.weldazo.astroveda.astrologer.model.AcceptResponse
import com.weldazo.astroveda.astrologer.model.AstrologerActiveRequestBean
import com.weldazo.astroveda.astrologer.model.AstrologerStatusResponseBean
import com.weldazo.astroveda.astrologer.model.CallHistoryResponseBean
import com.weldazo.astroveda.astrologer.model.ExpertProifleUpdateBean
import com.weldazo.astroveda.astrologer.model.ExpertStatusRequestBean
import com.weldazo.astroveda.astrologer.model.ProfileCoverUpdateResponseBean
import com.weldazo.astroveda.astrologer.model.RequestListResponse
import com.weldazo.astroveda.astrologer.model.SubmitRatingRequestBean
import com.weldazo.astroveda.astrologer.model.SubmitRatingResponseBean
import com.weldazo.astroveda.user.data.CheckInsightsRequestBean
import com.weldazo.astroveda.user.data.bean.AstrologerDataBean
import com.weldazo.astroveda.user.data.bean.AstrologerListRequestBean
import com.weldazo.astroveda.user.data.bean.AstrologerListResponseBean
import com.weldazo.astroveda.user.data.bean.AstrologerProfileRequestBean
import com.weldazo.astroveda.user.data.bean.AstrologerStatusReponseBean
import com.weldazo.astroveda.user.data.bean.AstrologerTRansactionHistoryResBean
import com.weldazo.astroveda.user.data.bean.CreateOrderRequestBean
import com.weldazo.astroveda.user.data.bean.CreateOrderResponseBean
import com.weldazo.astroveda.user.data.bean.CustomerProfileImageUpdateResponse
import com.weldazo.astroveda.user.data.bean.HistoryRequestBean
import com.weldazo.astroveda.user.data.bean.HoroscopeResponseBean
import com.weldazo.astroveda.user.data.bean.InsightsRequestBean
import com.weldazo.astroveda.user.data.bean.InsightsResponsebean
import com.weldazo.astroveda.user.data.bean.LogOutRequestBean
import com.weldazo.astroveda.user.data.bean.LogOutResponseBean
import com.weldazo.astroveda.user.data.bean.MarriagePredictorRequestBean
import com.weldazo.astroveda.user.data.bean.MarriagePredictorResponseBean
import com.weldazo.astroveda.user.data.bean.OnboardingRequestBean
import com.weldazo.astroveda.user.data.bean.RateAppRequestBean
import com.weldazo.astroveda.user.data.bean.RechargeResponseBean
import com.weldazo.astroveda.user.data.bean.RechargeUpdateClassBean
import com.weldazo.astroveda.user.data.bean.ReferralInstallRequestBean
import com.weldazo.astroveda.user.data.bean.ReferralInstallResponseBean
import com.weldazo.astroveda.user.data.bean.ReferralLoginRequestBean
import com.weldazo.astroveda.user.data.bean.RefundResponseBean
import com.weldazo.astroveda.user.data.bean.RejectRequestBean
import com.weldazo.astroveda.user.data.bean.RequestRejectResponseBean
import com.weldazo.astroveda.user.data.bean.ScratchCardUpdateResponseBean
import com.weldazo.astroveda.user.data.bean.SupportRequestBean
import com.weldazo.astroveda.user.data.bean.SupportResponseBean
import com.weldazo.astroveda.user.data.bean.TestApi
import com.weldazo.astroveda.user.data.bean.TransactionHistoryRequestBean
import com.weldazo.astroveda.user.data.bean.TransactionHistoryResponseBean
import com.weldazo.astroveda.user.data.bean.UpdateStatusRequestBean
import com.weldazo.astroveda.user.data.bean.UpdateUserImageRequest
import com.weldazo.astroveda.user.data.bean.UpdateWalletResponsebean
import com.weldazo.astroveda.user.data.bean.User
import com.weldazo.astroveda.user.data.bean.VersionCheckResponseBean
import com.weldazo.astroveda.user.data.bean.VesionCheckRequestBean
import com.weldazo.astroveda.user.data.bean.WalletUpdateRequestBean
import com.weldazo.astroveda.user.data.bean.WealthReportRequestBean
import com.weldazo.astroveda.user.data.bean.WealthReportResponseBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.updateUserStatusRequestBean
import com.weldazo.astroveda.user.view.chatModule.twilio.CreateItemRequest
import com.weldazo.astroveda.user.view.chatModule.twilio.CreateItemResponse
import com.weldazo.astroveda.user.view.chatModule.twilio.EndChatRequest
import com.weldazo.astroveda.user.view.chatModule.twilio.EndChatResponse
import com.weldazo.astroveda.user.view.chatModule.twilio.SaveTransactionRequest

/**
 * The helper comes in through the constructor and is never reassigned, so one Repository always
 * delegates to the same ApiHelper instance. Switching to another helper means building a new
 * Repository.
 */
class Repository(private val apiHelper: ApiHelper) {

    /**
     * Suspends until the helper returns. Nothing is cached here, so every call asks the helper
     * again.
     */
    suspend fun getUsers(): List<User>{
        return apiHelper.getUsers()
    }

    /**
     * A null bean is forwarded as null. Whether that is accepted is left to ApiHelper.
     */
    suspend fun makeLogOut(bean : LogOutRequestBean?): LogOutResponseBean {
        return apiHelper.makeLogOut(bean)
    }

    suspend fun getWealthReport(wealthReportRequestBean: WealthReportRequestBean?): WealthReportResponseBean {
        return apiHelper.getWealthReport(wealthReportRequestBean)
    }

    suspend fun getDailyInsights(insightsRequestBean: InsightsRequestBean?): InsightsResponsebean {
        return apiHelper.getDailyInsights(insightsRequestBean)
    }

    suspend fun getMarriagePredictor(getMarriagePredictorRequestBean: MarriagePredictorRequestBean?): MarriagePredictorResponseBean {
        return apiHelper.getMarriagePredictor(getMarriagePredictorRequestBean)
    }

    /**
     * The public name is plural but the helper method is the singular getAstrologer. Keep both
     * names in mind when searching for the call chain.
     */
    suspend fun getAstrologers(astrologerListRequestBean: AstrologerListRequestBean?): AstrologerListResponseBean {
        return apiHelper.getAstrologer(astrologerListRequestBean)
    }

    /**
     * Returns AstrologerListResponseBean, the same type that getAstrologers, TestApiRequest,
     * OnBoardingData and UpdateAstrologerStatus return. Callers read all five results through one
     * bean shape.
     */
    suspend fun ReferralInstall(referralInstallRequestBean: ReferralInstallRequestBean?): AstrologerListResponseBean {
        return apiHelper.ReferralInstall(referralInstallRequestBean)
    }

    suspend fun TestApiRequest(testApi : TestApi?): AstrologerListResponseBean {
        return apiHelper.TestApiRequest(testApi)
    }


    /**
     * Unlike ReferralInstall, this returns ReferralInstallResponseBean, so the two referral calls
     * need different result handling.
     */
    suspend fun ReferralLogin(referralLoginRequestBean: ReferralLoginRequestBean?): ReferralInstallResponseBean {
        return apiHelper.ReferralLogin(referralLoginRequestBean)
    }

    suspend fun getExpertsProfileData(astrologerProfileRequestBean: AstrologerProfileRequestBean?): AstrologerDataBean {
        return apiHelper.getExpertsProfileData(astrologerProfileRequestBean)
    }

    /**
     * Delegates to the helper's getActiveRequests. The names differ on each side of the call.
     */
    suspend fun getExpertsActiveRequestData(activeRequestBean: AstrologerActiveRequestBean?): RequestListResponse {
        return apiHelper.getActiveRequests(activeRequestBean)
    }

    /**
     * updateUserStatus, updateRateApp and updateDailyInsights all resolve to RequestListResponse,
     * the same type as getExpertsActiveRequestData, although their request beans differ.
     */
    suspend fun updateUserStatus(bean: updateUserStatusRequestBean?): RequestListResponse {
        return apiHelper.updateUserStatus(bean)
    }
    suspend fun updateRateApp(rateAppRequestBean: RateAppRequestBean?): RequestListResponse {
        return apiHelper.updateRateApp(rateAppRequestBean)
    }

    suspend fun updateDailyInsights(dailyInsightsRequestBean: CheckInsightsRequestBean?): RequestListResponse {
        return apiHelper.updateDailyInsights(dailyInsightsRequestBean)
    }

    suspend fun versionCheck(versionCheckRequestBean: VesionCheckRequestBean?): VersionCheckResponseBean {
        return apiHelper.versionCheck(versionCheckRequestBean)
    }

    /**
     * The rejection result comes back as RequestRejectResponseBean, not the RequestListResponse
     * used by the active request listing.
     */
    suspend fun rejectActiveRequest(rejectRequestBean: RejectRequestBean?): RequestRejectResponseBean {
        return apiHelper.rejectActiveRequest(rejectRequestBean)
    }

    /**
     * Returns AstrologerStatusResponseBean from the astrologer model package. It is a separate
     * type from AstrologerStatusReponseBean, which astrologerStatusRequest returns.
     */
    suspend fun updateExpertStatus(expertStatusUpdateBean: ExpertStatusRequestBean?): AstrologerStatusResponseBean {
        return apiHelper.updateExpertStatus(expertStatusUpdateBean)
    }

    /**
     * Returns AstrologerDataBean, the same type getExpertsProfileData yields, so an update result
     * can be read like a fetched profile.
     */
    suspend fun updateExpertsProfileData(expertProifleUpdateBean: ExpertProifleUpdateBean?): AstrologerDataBean {
        return apiHelper.updateExpertsProfileData(expertProifleUpdateBean)
    }

    suspend fun makeSupportRequest(supportRequestBean: SupportRequestBean?): SupportResponseBean{
        return apiHelper.makeSupportRequest(supportRequestBean)
    }

    suspend fun getChatCallHistory(historyRequestBean: HistoryRequestBean?): CallHistoryResponseBean {
        return apiHelper.getChatCallHistory(historyRequestBean)
    }

     /**
      * apiType is a free string handed straight to the helper. A null or unexpected value is not
      * rejected here.
      */
     suspend fun getRechargeData(apiType : String?): RechargeResponseBean {
        return apiHelper.getRechargeData(apiType)
    }

    suspend fun getOrderID(createOrderRequestBean: CreateOrderRequestBean?): CreateOrderResponseBean{
        return apiHelper.getOrderID(createOrderRequestBean)
    }

    suspend fun getTransactionHistory(transactionHistoryRequestBean: TransactionHistoryRequestBean?): TransactionHistoryResponseBean{
        return apiHelper.getTransactionHistory(transactionHistoryRequestBean)
    }

    suspend fun updateWallet(updateRequestBean : WalletUpdateRequestBean?) : RechargeUpdateClassBean{
        return apiHelper.updateWallet(updateRequestBean)
    }

    /**
     * All five arguments are String? and are passed by position in the order they arrive. The
     * compiler cannot catch two of them being swapped at a call site, for example customer_id and
     * astrologer_id. This order must stay in step with ApiHelper.refundAPI.
     */
    suspend fun refundAPI(apiType : String?, customer_id : String?, wallet_id : String?, astrologer_id : String?, tracking_id : String?) : RefundResponseBean{
        return apiHelper.refundAPI(apiType, customer_id, wallet_id, astrologer_id, tracking_id)
    }

    suspend fun OnBoardingData(onboardingRequestBean: OnboardingRequestBean?): AstrologerListResponseBean {
        return apiHelper.OnBoardingData(onboardingRequestBean)
    }

    suspend fun UpdateAstrologerStatus(updateAstrologerStatusRequestBean: UpdateStatusRequestBean?): AstrologerListResponseBean {
        return apiHelper.UpdateAstrologerStatus(updateAstrologerStatusRequestBean)
    }

    suspend fun updateRatingFeedback(submitRatingRequestBean: SubmitRatingRequestBean?): SubmitRatingResponseBean {
        return apiHelper.updateRatingFeedback(submitRatingRequestBean)
    }

    /**
     * Forwards apiType, date and star_sign in that order. No date format or sign value is checked
     * at this layer.
     */
    suspend fun getHoroscope(apiType: String?, date: String?, star_sign: String?): HoroscopeResponseBean {
        return apiHelper.getHoroscope(apiType, date, star_sign)
    }

    /**
     * is_scratched is a String rather than a Boolean, so callers choose its text form. All five
     * values reach the helper in the order declared here.
     */
    suspend fun upDateScratchCard(
        apiType:String?, coupon_id:String?, is_scratched: String?, customer_id: String?, start_date_time: String?
    ): ScratchCardUpdateResponseBean{
        return apiHelper.upDateScratchCard(apiType, coupon_id, is_scratched, customer_id, start_date_time)
    }

    suspend fun getAstrologerTransactionHistory(apiType: String?, user_id: String?): AstrologerTRansactionHistoryResBean {
        return apiHelper.getAstrologerTransactionHistory(apiType, user_id)
    }

    /**
     * imageFile is a String, not a file object, and travels with oldImageUrl and image_type by
     * position. What the string holds is decided by callers and ApiHelper, not here.
     */
    suspend fun updateAstrologerImage(
        astrologer_id: String?, image_type: String?, apiType: String?, oldImageUrl: String?, imageFile: String?
    ): ProfileCoverUpdateResponseBean {
        return apiHelper.updateAstrologerImage(astrologer_id, image_type, apiType, oldImageUrl, imageFile)
    }

    /**
     * Unlike the astrologer image update, the customer image update is bundled into one request
     * object, so argument order cannot be mixed up.
     */
    suspend fun updateUserImage(
        updateUserImageRequest: UpdateUserImageRequest?
    ): CustomerProfileImageUpdateResponse {
        return apiHelper.updateUserImage(updateUserImageRequest)
    }

    /**
     * Four String? values go to the helper by position. Type and customer_id sit next to each
     * other and are easy to swap unnoticed.
     */
    suspend fun astrologerStatusRequest(apiType: String?, astrologer_id: String?, type: String?, customer_id: String?
    ): AstrologerStatusReponseBean{
        return apiHelper.astrologerStatusRequest(apiType, astrologer_id, type, customer_id)
    }

    /**
     * The chat calls are renamed on the way through: acceptChat, endChat, createItem and
     * saveTransaction map to helper methods ending in Request.
     */
    suspend fun acceptChat(request: AcceptRequest?): AcceptResponse {
        return apiHelper.acceptChatRequest(request)
    }

    suspend fun endChat(request: EndChatRequest?): EndChatResponse {
        return apiHelper.endChatRequest(request)
    }

    suspend fun createItem(request: CreateItemRequest?): CreateItemResponse {
        return apiHelper.createItemRequest(request)
    }

    /**
     * Returns UpdateWalletResponsebean, the same type updateWalletTransaction returns, so both
     * wallet-writing paths can share result handling.
     */
    suspend fun saveTransaction(request: SaveTransactionRequest?): UpdateWalletResponsebean {
        return apiHelper.saveTransactionRequest(request)
    }

    /**
     * Six String? values are forwarded in the declared order. Amount and wallet_duration travel as
     * text, so any number formatting must happen before this call.
     */
    suspend fun updateWalletTransaction(
        apiType: String?, wallet_id: String?, twilio_id: String?,
        amount: String?, wallet_duration: String?, end_date_time: String?
    ): UpdateWalletResponsebean {
        return apiHelper.updateWalletTransaction(apiType, wallet_id, twilio_id, amount, wallet_duration, end_date_time)
    }
}
