package com.weldazo.astroveda

import android.app.Activity
import android.view.View
import backend.BackendServer
import com.weldazo.astroveda.user.data.bean.CreateOrderRequestBean
import com.weldazo.astroveda.user.data.bean.LoginRequestBean
import com.weldazo.astroveda.user.data.bean.WalletUpdateRequestBean
import com.weldazo.astroveda.user.data.updateUserStatusRequestBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Test sessions started the way a person starts them: from the launcher, through the screens. */
object TestSession {

    /** From the launcher through get-started and the login screen's Google button, the account given to the sign-in stand-in. */
    fun signInWithGoogle(id: String, name: String, email: String): Activity {
        System.setProperty("stub.google.account", "$id|$name|$email")
        val getStarted = AppStart.launch()
        getStarted.findViewById<View>(R.id.btnGetStarted).performClick()
        val login = AppStart.launch(shadowOf(getStarted).nextStartedActivity)
        login.findViewById<View>(R.id.relativeBtnGoogle).performClick()
        AppStart.settle()
        val signIn = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent)
        return AppStart.follow(login)
    }

    /** From the launcher through get-started, the login screen's expert link and the expert Google button. */
    fun signInAsAstrologer(id: String, name: String, email: String): Activity {
        System.setProperty("stub.google.account", "$id|$name|$email")
        val getStarted = AppStart.launch()
        getStarted.findViewById<View>(R.id.btnGetStarted).performClick()
        val login = AppStart.launch(shadowOf(getStarted).nextStartedActivity)
        login.findViewById<View>(R.id.txtExpertLogin).performClick()
        val expert = AppStart.start(shadowOf(login).nextStartedActivity).get()
        expert.findViewById<View>(R.id.btnExpertGoogleLogin).performClick()
        val signIn = shadowOf(expert).nextStartedActivityForResult
        shadowOf(expert).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent)
        return AppStart.follow(expert)
    }

    /** A customer the backend already knows, signed in: the returning path lands on MainActivity. */
    fun returningCustomer(email: String, dob: String = ""): Activity {
        runBlocking {
            ApiHelper(RetrofitBuilder.apiService).authenticate(LoginRequestBean(
                "google", email, "android", "customer", email, "", email.substringBefore('@'), "Test Customer",
                dob, "", "", "", "", ""))
        }
        return signInWithGoogle(email, "Test Customer", email)
    }

    /** A returning customer who scratched the first-login reward card and closed the popup: MainActivity with its tabs. */
    fun customerOnTabs(email: String): Activity {
        val main = returningCustomer(email)
        val reward = main.findViewById<View>(R.id.rewards_layout)
        reward.findViewById<View>(R.id.scratch_view).performClick()
        AppStart.settle()
        reward.findViewById<View>(R.id.btnGetStarted).performClick()
        return main
    }

    /** What the astrologer's app sends when a consultation is over: the astrologer is free again (a customer's call marks them busy). */
    fun astrologerFree(sk: String) {
        runBlocking { ApiHelper(RetrofitBuilder.apiService).updateUserStatus(updateUserStatusRequestBean("busy_update", sk, false)) }
    }

    /** A recharge paid outside the app: the test stands in for a payment gateway telling the backend it succeeded. */
    fun paidRecharge(email: String, amount: Int) = runBlocking {
        val api = ApiHelper(RetrofitBuilder.apiService)
        val customer = BackendServer.shared().customerWithEmail(email)["sk"].asString
        val order = api.getOrderID(CreateOrderRequestBean(customer, "", "", amount.toString(), "test", email, "", "", "")).payment_detail
        api.updateWallet(WalletUpdateRequestBean("wallet", order.transaction_id, amount.toString(), order.sk, "success", customer, "", null, true))
    }
}
