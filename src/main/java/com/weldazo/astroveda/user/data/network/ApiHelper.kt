/*
 * Forwards the app's network calls to one ApiService, with one suspend method per service call, so
 * callers depend on this class rather than on the service itself. Each method is a single
 * delegating expression, and its return type is inferred from the matching ApiService method, so
 * changing a service signature changes the type callers see here. Some methods pass the request
 * bean through whole. Others unpack its fields into positional arguments with safe calls, so a
 * null bean reaches the service as a row of null arguments instead of failing here. The class
 * holds no state besides the service and imposes no call order.
 */
package com.weldazo.astroveda.user.data.network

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
import com.weldazo.astroveda.user.data.bean.LoginRequestBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.MarriagePredictorRequestBean
import com.weldazo.astroveda.user.data.bean.MarriagePredictorResponseBean
import com.weldazo.astroveda.user.data.bean.OnboardingRequestBean
import com.weldazo.astroveda.user.data.bean.ProfileRequestBean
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
import com.weldazo.astroveda.user.data.bean.SaveWalletTransactionsBean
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
import com.weldazo.astroveda.user.data.updateUserStatusRequestBean
import com.weldazo.astroveda.user.view.chatModule.twilio.CreateItemRequest
import com.weldazo.astroveda.user.view.chatModule.twilio.CreateItemResponse
import com.weldazo.astroveda.user.view.chatModule.twilio.EndChatRequest
import com.weldazo.astroveda.user.view.chatModule.twilio.EndChatResponse
import com.weldazo.astroveda.user.view.chatModule.twilio.SaveTransactionRequest

/**
 * Wraps the injected service and nothing else. Because every method is suspend, each can only be
 * called from a coroutine or from another suspend function.
 */
class ApiHelper(private val apiService: ApiService) {

    /**
     * Takes no arguments and returns whatever ApiService.getUsers produces, unchanged.
     */
    suspend fun getUsers() = apiService.getUsers()

    /**
     * Sends the literal "login_test" as the first argument, then fifteen bean fields in the
     * positional order userSocialLogin declares. If loginRequestModel is null, all fifteen field
     * arguments are null but the literal is still sent. Nothing here checks that the argument
     * order matches the service's parameters. If two neighbouring parameters share a type,
     * swapping them still compiles but sends a value, for example email, under the wrong
     * parameter. So this list and the service signature must change together.
     */
    suspend fun authenticate(loginRequestModel: LoginRequestBean?) = apiService.userSocialLogin(
        "login_test",
        loginRequestModel?.source, loginRequestModel?.source_id,
        loginRequestModel?.platform, loginRequestModel?.user_type,
        loginRequestModel?.email, loginRequestModel?.mobile_no,
        loginRequestModel?.username, loginRequestModel?.full_name,
        loginRequestModel?.date_of_birth,
        loginRequestModel?.gender, loginRequestModel?.profile_pic,
        loginRequestModel?.social_token, loginRequestModel?.device_id,
        loginRequestModel?.referral_id
    )

    /**
     * Passes the bean object through unchanged, so the request carries whatever fields it holds; a
     * null bean is forwarded as null.
     */
    suspend fun OnBoardingData(onboardingRequestBean: OnboardingRequestBean?) =
        apiService.OnBoardingData(onboardingRequestBean)

    suspend fun UpdateAstrologerStatus(updateStatusRequestBean: UpdateStatusRequestBean?) =
        apiService.UpdateAstrologerStatus(updateStatusRequestBean)

    /**
     * Unpacks eleven fields, from apiType through wallet_amount, in the service's positional
     * order. A null profileRequestBean turns every argument into null.
     */
    suspend fun updateProfile(profileRequestBean: ProfileRequestBean?) =
        apiService.updateProfile(
            profileRequestBean?.apiType,
            profileRequestBean?.customer_id,
            profileRequestBean?.username,
            profileRequestBean?.full_name,
            profileRequestBean?.email,
            profileRequestBean?.mobile_no,
            profileRequestBean?.date_of_birth,
            profileRequestBean?.time_of_birth,
            profileRequestBean?.place_of_birth,
            profileRequestBean?.gender,
            profileRequestBean?.wallet_amount
        )

    /**
     * Sends eleven values with astrologer_id before user_id. saveTransactionRequest further down
     * sends similar fields with user_id first. Each list follows its own service method, so the
     * two cannot be aligned by copying one into the other.
     */
    suspend fun createWalletTransaction(saveWalletTransactionsBean: SaveWalletTransactionsBean?) =
        apiService.createWalletTransaction(
            saveWalletTransactionsBean?.apiType,
            saveWalletTransactionsBean?.astrologer_id,
            saveWalletTransactionsBean?.user_id,
            saveWalletTransactionsBean?.twilio_id,
            saveWalletTransactionsBean?.wallet_type,
            saveWalletTransactionsBean?.amount,
            saveWalletTransactionsBean?.wallet_duration,
            saveWalletTransactionsBean?.call_per_min,
            saveWalletTransactionsBean?.start_date_time,
            saveWalletTransactionsBean?.end_date_time,
            saveWalletTransactionsBean?.process
        )

    /**
     * Unlike createWalletTransaction, this passes the whole bean, so the fields sent depend on how
     * the service encodes the object rather than on a list kept here.
     */
    suspend fun saveWalletTransactionNew(saveWalletTransactionNewRequestBean: SaveWalletTransactionNewRequestBean?) =
        apiService.saveWalletTransactionNew(
            saveWalletTransactionNewRequestBean
        )

    /**
     * Reads only apiType and login_id from the bean. With a null bean, both arguments are null.
     */
    suspend fun makeLogOut(logOutRequestBean: LogOutRequestBean?) =
        apiService.makeLogOut(logOutRequestBean?.apiType, logOutRequestBean?.login_id)

    suspend fun getWealthReport(wealthReportRequestBean: WealthReportRequestBean?) =
        apiService.getWealthReport(wealthReportRequestBean)

    suspend fun getDailyInsights(insightsRequestBean: InsightsRequestBean?) =
        apiService.getDailyInsights(insightsRequestBean)

    suspend fun getMarriagePredictor(marriagePredictorRequestBean: MarriagePredictorRequestBean?) =
        apiService.getMarriagePredictor(marriagePredictorRequestBean)

    /**
     * Singular name here, plural getAstrologers on the service; searching the service for this
     * method's name will not find the call.
     */
    suspend fun getAstrologer(astrologerListRequest: AstrologerListRequestBean?) =
        apiService.getAstrologers(astrologerListRequest)

    suspend fun ReferralInstall(referralInstallRequestBean: ReferralInstallRequestBean?) =
        apiService.ReferralInstall(referralInstallRequestBean)

    /**
     * Forwards the TestApi object unchanged, null included.
     */
    suspend fun TestApiRequest(testApi: TestApi?) =
        apiService.TestApiRequest(testApi)

    suspend fun ReferralLogin(referralLoginRequestBean: ReferralLoginRequestBean?) =
        apiService.ReferralLogin(referralLoginRequestBean)

    /**
     * Only apiType and astrologer_id are taken from the bean and sent as separate arguments.
     */
    suspend fun getActiveRequests(activeRequestBean: AstrologerActiveRequestBean?) =
        apiService.getActiveRequests(activeRequestBean?.apiType, activeRequestBean?.astrologer_id)

    /**
     * The parameter type's lower-case name is used as it stands; the bean is forwarded whole.
     */
    suspend fun updateUserStatus(bean: updateUserStatusRequestBean?) =
        apiService.updateUserStatus(bean)

    suspend fun updateRateApp(rateAppRequestBean: RateAppRequestBean?) =
        apiService.updateRateApp(rateAppRequestBean)

    suspend fun updateDailyInsights(checkInsightsRequestBean: CheckInsightsRequestBean?) =
        apiService.updateDailyInsights(checkInsightsRequestBean)

    suspend fun versionCheck(versionCheckRequestBean: VesionCheckRequestBean?) =
        apiService.versionCheck(versionCheckRequestBean)

    suspend fun rejectActiveRequest(rejectRequestBean: RejectRequestBean?) =
        apiService.rejectActiveRequest(rejectRequestBean)

    /**
     * Sends the chat and call online flags as two separate arguments after apiType and
     * astrologer_id. Both flags are forwarded whatever their values, so changing one flag means
     * supplying the current value of the other.
     */
    suspend fun updateExpertStatus(expertStatusRequestBean: ExpertStatusRequestBean?) =
        apiService.updateExpertStatus(
            expertStatusRequestBean?.apiType,
            expertStatusRequestBean?.astrologer_id,
            expertStatusRequestBean?.is_online_chat,
            expertStatusRequestBean?.is_online_call
        )

    /**
     * Four fields, in order: apiType, email, support_type, description.
     */
    suspend fun makeSupportRequest(supportRequestBean: SupportRequestBean?) =
        apiService.makeSupportRequest(
            supportRequestBean?.apiType,
            supportRequestBean?.email,
            supportRequestBean?.support_type,
            supportRequestBean?.description
        )

    /**
     * Delegates to makeExpertsProfileRequest, whose name differs from this method's.
     */
    suspend fun getExpertsProfileData(astrologerProfileRequestBean: AstrologerProfileRequestBean?) =
        apiService.makeExpertsProfileRequest(astrologerProfileRequestBean)

    suspend fun updateExpertsProfileData(expertProfileUpdateBean: ExpertProifleUpdateBean?) =
        apiService.updateExpertsProfileData(expertProfileUpdateBean)

    suspend fun getChatCallHistory(historyRequestBean: HistoryRequestBean?) =
        apiService.getChatCallHistory(historyRequestBean)

    /**
     * Six fields go to the service. customer_wallet_id is last, after rating and comments.
     */
    suspend fun updateRatingFeedback(submitRatingRequestBean: SubmitRatingRequestBean?) =
        apiService.updateRatingFeedback(
            submitRatingRequestBean?.apiType,
            submitRatingRequestBean?.customer_id,
            submitRatingRequestBean?.astrologer_id,
            submitRatingRequestBean?.rating,
            submitRatingRequestBean?.comments,
            submitRatingRequestBean?.customer_wallet_id
        )

    /**
     * Takes a bare apiType string instead of a bean; a null apiType is forwarded as null.
     */
    suspend fun getRechargeData(apiType: String?) = apiService.getRechargeData(apiType)

    suspend fun getTransactionHistory(transactionHistoryRequestBean: TransactionHistoryRequestBean?) =
        apiService.getTransactionHistory(transactionHistoryRequestBean)

    /**
     * Unlike most unpacking methods here, this one sends no apiType. The nine arguments start with
     * customer_id and end with payment_request_data.
     */
    suspend fun getOrderID(createOrderRequestBean: CreateOrderRequestBean?) =
        apiService.getOrderID(
            createOrderRequestBean?.customer_id,
            createOrderRequestBean?.social_token,
            createOrderRequestBean?.recharge_id,
            createOrderRequestBean?.amount,
            createOrderRequestBean?.gateway,
            createOrderRequestBean?.email,
            createOrderRequestBean?.mobile_no,
            createOrderRequestBean?.device_id,
            createOrderRequestBean?.payment_request_data
        )

    /**
     * Forwards the wallet update bean unchanged.
     */
    suspend fun updateWallet(walletUpdateRequestBean: WalletUpdateRequestBean?) =
        apiService.updateWallet(walletUpdateRequestBean)

    /**
     * Plain parameters are forwarded in the same order they are declared, so callers must supply
     * them in the service's order.
     */
    suspend fun refundAPI(
        apiType: String?,
        customer_id: String?,
        wallet_id: String?,
        astrologer_id: String?,
        tracking_id: String?
    ) = apiService.refundAPI(apiType, customer_id, wallet_id, astrologer_id, tracking_id)

    /**
     * Forwards apiType, date and star_sign in that order; none is checked or formatted here.
     */
    suspend fun getHoroscope(
        apiType: String?,
        date: String?,
        star_sign: String?
    ) = apiService.getHoroscope(apiType, date, star_sign)

    /**
     * Five string arguments, with is_scratched passed as a String, not a Boolean.
     */
    suspend fun upDateScratchCard(
        apiType: String?,
        coupon_id: String?,
        is_scratched: String?,
        customer_id: String?,
        start_date_time: String?
    ) = apiService.upDateScratchCard(apiType, coupon_id, is_scratched, customer_id, start_date_time)

    /**
     * Forwards apiType and user_id unchanged.
     */
    suspend fun getAstrologerTransactionHistory(
        apiType: String?,
        user_id: String?
    ) = apiService.getAstrologerTransactionHistory(apiType, user_id)

    /**
     * The image arrives as a String named imageFile and is forwarded as it is, together with the
     * old image URL; nothing is read or encoded here.
     */
    suspend fun updateAstrologerImage(
        astrologer_id: String?,
        image_type: String?,
        apiType: String?,
        oldImageUrl: String?,
        imageFile: String?
    ) = apiService.updateAstrologerImage(
        astrologer_id,
        image_type,
        apiType,
        oldImageUrl,
        imageFile
    )

    /**
     * Forwards the user image request object unchanged.
     */
    suspend fun updateUserImage(updateUserImageRequest: UpdateUserImageRequest?) =
        apiService.updateUserImage(updateUserImageRequest)

    /**
     * Four strings go out in declared order, with type between astrologer_id and customer_id.
     */
    suspend fun astrologerStatusRequest(
        apiType: String?,
        astrologer_id: String?,
        type: String?,
        customer_id: String?
    ) = apiService.astrologerStatusRequest(apiType, astrologer_id, type, customer_id)

    /**
     * Delegates to acceptChat. It sends apiType, then sk, then four astrologer fields, in that
     * order.
     */
    suspend fun acceptChatRequest(request: AcceptRequest?) =
        apiService.acceptChat(
            request?.apiType, request?.sk,
            request?.astrologer_email, request?.astrologer_identity,
            request?.astrologer_name, request?.astrologer_sid
        )

    /**
     * Delegates to endChat, reading only apiType and sk from the request.
     */
    suspend fun endChatRequest(endChatRequest: EndChatRequest?) =
        apiService.endChat(endChatRequest?.apiType, endChatRequest?.sk)

    /**
     * Delegates to createItem with sixteen positional arguments, from apiType to tracking_id. sid,
     * customer_sid and channel_sid are three separate values here, so a slip in order would send
     * one in another's place.
     */
    suspend fun createItemRequest(request: CreateItemRequest?) =
        apiService.createItem(
            request?.apiType, request?.astrologer_id,
            request?.customer_id, request?.sid,
            request?.channel_id, request?.channel_name,
            request?.time, request?.price, request?.customer_sid,
            request?.customer_identity, request?.customer_name,
            request?.customer_email, request?.category,
            request?.profile_pic, request?.channel_sid, request?.tracking_id
        )

    /**
     * Delegates to saveTransactionResponse. It sends eleven values with user_id before
     * astrologer_id, the reverse of createWalletTransaction.
     */
    suspend fun saveTransactionRequest(request: SaveTransactionRequest?) =
        apiService.saveTransactionResponse(
            request?.apiType, request?.user_id,
            request?.astrologer_id, request?.twilio_id,
            request?.wallet_type, request?.amount,
            request?.wallet_duration, request?.call_per_min,
            request?.start_date_time, request?.end_date_time, request?.process
        )


    /**
     * Six plain parameters are forwarded in declared order, with wallet_id second and
     * end_date_time last.
     */
    suspend fun updateWalletTransaction(
        apiType: String?,
        wallet_id: String?,
        twilio_id: String?,
        amount: String?,
        wallet_duration: String?,
        end_date_time: String?
    ) = apiService.updateWalletTransaction(
        apiType, wallet_id, twilio_id, amount, wallet_duration,
        end_date_time
    )


    /**
     * Four strings are forwarded in declared order, with process last.
     */
    suspend fun updateMissedDeclineStatus(
        apiType: String?,
        customer_id: String?,
        astrologer_id: String?,
        process: String?
    ) = apiService.updateMissedDeclineStatus(apiType, customer_id, astrologer_id, process)

}
