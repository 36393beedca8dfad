package com.weldazo.astroveda.user.data.network

import com.weldazo.astroveda.astrologer.model.AcceptResponse
import com.weldazo.astroveda.astrologer.model.AstrologerStatusResponseBean
import com.weldazo.astroveda.astrologer.model.CallHistoryResponseBean
import com.weldazo.astroveda.astrologer.model.ExpertProifleUpdateBean
import com.weldazo.astroveda.astrologer.model.ProfileCoverUpdateResponseBean
import com.weldazo.astroveda.astrologer.model.RequestListResponse
import com.weldazo.astroveda.astrologer.model.SubmitRatingResponseBean
import com.weldazo.astroveda.user.data.CheckInsightsRequestBean
import com.weldazo.astroveda.user.data.bean.AstrologerDataBean
import com.weldazo.astroveda.user.data.bean.AstrologerListRequestBean
import com.weldazo.astroveda.user.data.bean.AstrologerListResponseBean
import com.weldazo.astroveda.user.data.bean.AstrologerProfileRequestBean
import com.weldazo.astroveda.user.data.bean.AstrologerStatusReponseBean
import com.weldazo.astroveda.user.data.bean.AstrologerTRansactionHistoryResBean
import com.weldazo.astroveda.user.data.bean.CreateOrderResponseBean
import com.weldazo.astroveda.user.data.bean.CustomerProfileImageUpdateResponse
import com.weldazo.astroveda.user.data.bean.HistoryRequestBean
import com.weldazo.astroveda.user.data.bean.HoroscopeResponseBean
import com.weldazo.astroveda.user.data.bean.InsightsRequestBean
import com.weldazo.astroveda.user.data.bean.InsightsResponsebean
import com.weldazo.astroveda.user.data.bean.LogOutResponseBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.MarriagePredictorRequestBean
import com.weldazo.astroveda.user.data.bean.MarriagePredictorResponseBean
import com.weldazo.astroveda.user.data.bean.OnboardingRequestBean
import com.weldazo.astroveda.user.data.bean.ProfileResponseBean
import com.weldazo.astroveda.user.data.bean.RateAppRequestBean
import com.weldazo.astroveda.user.data.bean.RechargeResponseBean
import com.weldazo.astroveda.user.data.bean.RechargeUpdateClassBean
import com.weldazo.astroveda.user.data.bean.ReferralInstallRequestBean
import com.weldazo.astroveda.user.data.bean.ReferralInstallResponseBean
import com.weldazo.astroveda.user.data.bean.ReferralLoginRequestBean
import com.weldazo.astroveda.user.data.bean.RefundResponseBean
import com.weldazo.astroveda.user.data.bean.RejectRequestBean
import com.weldazo.astroveda.user.data.bean.RequestRejectResponseBean
import com.weldazo.astroveda.user.data.bean.SaveWalletTransactionNewRequestBean
import com.weldazo.astroveda.user.data.bean.ScratchCardUpdateResponseBean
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
import com.weldazo.astroveda.user.data.updateUserStatusRequestBean
import com.weldazo.astroveda.user.view.chatModule.twilio.CreateItemResponse
import com.weldazo.astroveda.user.view.chatModule.twilio.EndChatResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {

    @GET("getUsers")
    suspend fun getUsers(): List<User>

    @FormUrlEncoded
    @POST("userSocialLogin")
    suspend fun userSocialLogin(
        @Field("apiType") apiType: String?,
        @Field("source") source: String?,
        @Field("source_id") source_id: String?,
        @Field("platform") platform: String?,
        @Field("user_type") user_type: String?,
        @Field("email") email: String?,
        @Field("mobile_no") mobile_no: String?,
        @Field("username") username: String?,
        @Field("full_name") full_name: String?,
        @Field("date_of_birth") date_of_birth: String?,
        @Field("gender") gender: String?,
        @Field("profile_pic") profile_pic: String?,
        @Field("social_token") social_token: String?,
        @Field("device_id") device_id: String?,
        @Field("referral_id") referral_id: String?
    ): LoginResponseBean

    @POST("OnBoardingData")
    suspend fun OnBoardingData(@Body bean: OnboardingRequestBean?): AstrologerListResponseBean

    @POST("UpdateAstrologerStatus")
    suspend fun UpdateAstrologerStatus(@Body bean: UpdateStatusRequestBean?): AstrologerListResponseBean

    @FormUrlEncoded
    @POST("updateProfile")
    suspend fun updateProfile(
        @Field("apiType") apiType: String?,
        @Field("customer_id") customer_id: String?,
        @Field("username") username: String?,
        @Field("full_name") full_name: String?,
        @Field("email") email: String?,
        @Field("mobile_no") mobile_no: String?,
        @Field("date_of_birth") date_of_birth: String?,
        @Field("time_of_birth") time_of_birth: String?,
        @Field("place_of_birth") place_of_birth: String?,
        @Field("gender") gender: String?,
        @Field("wallet_amount") wallet_amount: String?
    ): ProfileResponseBean

    @FormUrlEncoded
    @POST("createWalletTransaction")
    suspend fun createWalletTransaction(
        @Field("apiType") apiType: String?,
        @Field("astrologer_id") astrologer_id: String?,
        @Field("user_id") user_id: String?,
        @Field("twilio_id") twilio_id: String?,
        @Field("wallet_type") wallet_type: String?,
        @Field("amount") amount: Int?,
        @Field("wallet_duration") wallet_duration: Double?,
        @Field("call_per_min") call_per_min: Int?,
        @Field("start_date_time") start_date_time: String?,
        @Field("end_date_time") end_date_time: String?,
        @Field("process") process: String?
    ): UpdateWalletResponsebean

    @POST("saveWalletTransactionNew")
    suspend fun saveWalletTransactionNew(@Body bean: SaveWalletTransactionNewRequestBean?): UpdateWalletResponsebean

    @FormUrlEncoded
    @POST("makeLogOut")
    suspend fun makeLogOut(@Field("apiType") apiType: String?, @Field("login_id") login_id: String?): LogOutResponseBean

    @POST("getWealthReport")
    suspend fun getWealthReport(@Body bean: WealthReportRequestBean?): WealthReportResponseBean

    @POST("getDailyInsights")
    suspend fun getDailyInsights(@Body bean: InsightsRequestBean?): InsightsResponsebean

    @POST("getMarriagePredictor")
    suspend fun getMarriagePredictor(@Body bean: MarriagePredictorRequestBean?): MarriagePredictorResponseBean

    @POST("getAstrologers")
    suspend fun getAstrologers(@Body bean: AstrologerListRequestBean?): AstrologerListResponseBean

    @POST("ReferralInstall")
    suspend fun ReferralInstall(@Body bean: ReferralInstallRequestBean?): AstrologerListResponseBean

    @POST("TestApiRequest")
    suspend fun TestApiRequest(@Body bean: TestApi?): AstrologerListResponseBean

    @POST("ReferralLogin")
    suspend fun ReferralLogin(@Body bean: ReferralLoginRequestBean?): ReferralInstallResponseBean

    @FormUrlEncoded
    @POST("getActiveRequests")
    suspend fun getActiveRequests(
        @Field("apiType") apiType: String?,
        @Field("astrologer_id") astrologer_id: String?
    ): RequestListResponse

    @POST("updateUserStatus")
    suspend fun updateUserStatus(@Body bean: updateUserStatusRequestBean?): RequestListResponse

    @POST("updateRateApp")
    suspend fun updateRateApp(@Body bean: RateAppRequestBean?): RequestListResponse

    @POST("updateDailyInsights")
    suspend fun updateDailyInsights(@Body bean: CheckInsightsRequestBean?): RequestListResponse

    @POST("versionCheck")
    suspend fun versionCheck(@Body bean: VesionCheckRequestBean?): VersionCheckResponseBean

    @POST("rejectActiveRequest")
    suspend fun rejectActiveRequest(@Body bean: RejectRequestBean?): RequestRejectResponseBean

    @FormUrlEncoded
    @POST("updateExpertStatus")
    suspend fun updateExpertStatus(
        @Field("apiType") apiType: String?,
        @Field("astrologer_id") astrologer_id: String?,
        @Field("is_online_chat") is_online_chat: String?,
        @Field("is_online_call") is_online_call: String?
    ): AstrologerStatusResponseBean

    @FormUrlEncoded
    @POST("makeSupportRequest")
    suspend fun makeSupportRequest(
        @Field("apiType") apiType: String?,
        @Field("email") email: String?,
        @Field("support_type") support_type: String?,
        @Field("description") description: String?
    ): SupportResponseBean

    @POST("makeExpertsProfileRequest")
    suspend fun makeExpertsProfileRequest(@Body bean: AstrologerProfileRequestBean?): AstrologerDataBean

    @POST("updateExpertsProfileData")
    suspend fun updateExpertsProfileData(@Body bean: ExpertProifleUpdateBean?): AstrologerDataBean

    @POST("getChatCallHistory")
    suspend fun getChatCallHistory(@Body bean: HistoryRequestBean?): CallHistoryResponseBean

    @FormUrlEncoded
    @POST("updateRatingFeedback")
    suspend fun updateRatingFeedback(
        @Field("apiType") apiType: String?,
        @Field("customer_id") customer_id: String?,
        @Field("astrologer_id") astrologer_id: String?,
        @Field("rating") rating: Float?,
        @Field("comments") comments: String?,
        @Field("customer_wallet_id") customer_wallet_id: String?
    ): SubmitRatingResponseBean

    @FormUrlEncoded
    @POST("getRechargeData")
    suspend fun getRechargeData(@Field("apiType") apiType: String?): RechargeResponseBean

    @POST("getTransactionHistory")
    suspend fun getTransactionHistory(@Body bean: TransactionHistoryRequestBean?): TransactionHistoryResponseBean

    @FormUrlEncoded
    @POST("getOrderID")
    suspend fun getOrderID(
        @Field("customer_id") customer_id: String?,
        @Field("social_token") social_token: String?,
        @Field("recharge_id") recharge_id: String?,
        @Field("amount") amount: String?,
        @Field("gateway") gateway: String?,
        @Field("email") email: String?,
        @Field("mobile_no") mobile_no: String?,
        @Field("device_id") device_id: String?,
        @Field("payment_request_data") payment_request_data: String?
    ): CreateOrderResponseBean

    @POST("updateWallet")
    suspend fun updateWallet(@Body bean: WalletUpdateRequestBean?): RechargeUpdateClassBean

    @FormUrlEncoded
    @POST("refundAPI")
    suspend fun refundAPI(
        @Field("apiType") apiType: String?,
        @Field("customer_id") customer_id: String?,
        @Field("wallet_id") wallet_id: String?,
        @Field("astrologer_id") astrologer_id: String?,
        @Field("tracking_id") tracking_id: String?
    ): RefundResponseBean

    @FormUrlEncoded
    @POST("getHoroscope")
    suspend fun getHoroscope(
        @Field("apiType") apiType: String?,
        @Field("date") date: String?,
        @Field("star_sign") star_sign: String?
    ): HoroscopeResponseBean

    @FormUrlEncoded
    @POST("upDateScratchCard")
    suspend fun upDateScratchCard(
        @Field("apiType") apiType: String?,
        @Field("coupon_id") coupon_id: String?,
        @Field("is_scratched") is_scratched: String?,
        @Field("customer_id") customer_id: String?,
        @Field("start_date_time") start_date_time: String?
    ): ScratchCardUpdateResponseBean

    @FormUrlEncoded
    @POST("getAstrologerTransactionHistory")
    suspend fun getAstrologerTransactionHistory(
        @Field("apiType") apiType: String?,
        @Field("user_id") user_id: String?
    ): AstrologerTRansactionHistoryResBean

    @FormUrlEncoded
    @POST("updateAstrologerImage")
    suspend fun updateAstrologerImage(
        @Field("astrologer_id") astrologer_id: String?,
        @Field("image_type") image_type: String?,
        @Field("apiType") apiType: String?,
        @Field("oldImageUrl") oldImageUrl: String?,
        @Field("imageFile") imageFile: String?
    ): ProfileCoverUpdateResponseBean

    @POST("updateUserImage")
    suspend fun updateUserImage(@Body bean: UpdateUserImageRequest?): CustomerProfileImageUpdateResponse

    @FormUrlEncoded
    @POST("astrologerStatusRequest")
    suspend fun astrologerStatusRequest(
        @Field("apiType") apiType: String?,
        @Field("astrologer_id") astrologer_id: String?,
        @Field("type") type: String?,
        @Field("customer_id") customer_id: String?
    ): AstrologerStatusReponseBean

    @FormUrlEncoded
    @POST("acceptChat")
    suspend fun acceptChat(
        @Field("apiType") apiType: String?,
        @Field("sk") sk: String?,
        @Field("astrologer_email") astrologer_email: String?,
        @Field("astrologer_identity") astrologer_identity: String?,
        @Field("astrologer_name") astrologer_name: String?,
        @Field("astrologer_sid") astrologer_sid: String?
    ): AcceptResponse

    @FormUrlEncoded
    @POST("endChat")
    suspend fun endChat(@Field("apiType") apiType: String?, @Field("sk") sk: String?): EndChatResponse

    @FormUrlEncoded
    @POST("createItem")
    suspend fun createItem(
        @Field("apiType") apiType: String?,
        @Field("astrologer_id") astrologer_id: String?,
        @Field("customer_id") customer_id: String?,
        @Field("sid") sid: String?,
        @Field("channel_id") channel_id: String?,
        @Field("channel_name") channel_name: String?,
        @Field("time") time: String?,
        @Field("price") price: String?,
        @Field("customer_sid") customer_sid: String?,
        @Field("customer_identity") customer_identity: String?,
        @Field("customer_name") customer_name: String?,
        @Field("customer_email") customer_email: String?,
        @Field("category") category: String?,
        @Field("profile_pic") profile_pic: String?,
        @Field("channel_sid") channel_sid: String?,
        @Field("tracking_id") tracking_id: String?
    ): CreateItemResponse

    @FormUrlEncoded
    @POST("saveTransactionResponse")
    suspend fun saveTransactionResponse(
        @Field("apiType") apiType: String?,
        @Field("user_id") user_id: String?,
        @Field("astrologer_id") astrologer_id: String?,
        @Field("twilio_id") twilio_id: String?,
        @Field("wallet_type") wallet_type: String?,
        @Field("amount") amount: Int?,
        @Field("wallet_duration") wallet_duration: Double?,
        @Field("call_per_min") call_per_min: Int?,
        @Field("start_date_time") start_date_time: String?,
        @Field("end_date_time") end_date_time: String?,
        @Field("process") process: String?
    ): UpdateWalletResponsebean

    @FormUrlEncoded
    @POST("updateWalletTransaction")
    suspend fun updateWalletTransaction(
        @Field("apiType") apiType: String?,
        @Field("wallet_id") wallet_id: String?,
        @Field("twilio_id") twilio_id: String?,
        @Field("amount") amount: String?,
        @Field("wallet_duration") wallet_duration: String?,
        @Field("end_date_time") end_date_time: String?
    ): UpdateWalletResponsebean

    @FormUrlEncoded
    @POST("updateMissedDeclineStatus")
    suspend fun updateMissedDeclineStatus(
        @Field("apiType") apiType: String?,
        @Field("customer_id") customer_id: String?,
        @Field("astrologer_id") astrologer_id: String?,
        @Field("process") process: String?
    ): UpdateWalletResponsebean
}
