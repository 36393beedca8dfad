package com.weldazo.astroveda

import android.app.Activity
import android.view.View
import com.weldazo.astroveda.user.data.bean.LoginRequestBean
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
}
