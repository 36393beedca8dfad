/*
 * Drives the login screen. It starts Google sign-in through an event, reads the account from the
 * activity result, and posts a LoginRequestBean on loggedInStatus. It also runs the login and
 * referral API calls as LiveData. The flow is googleSignUp, then onResultFromActivity, which fills
 * the request from the account plus the stored FCM token and referral id.
 */
package com.weldazo.astroveda.user.viewModel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.weldazo.astroveda.user.data.bean.LoginRequestBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.ReferralInstallResponseBean
import com.weldazo.astroveda.user.data.bean.ReferralLoginRequestBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.util.ActivityNavigation
import com.weldazo.astroveda.util.LiveMessageEvent
import com.weldazo.astroveda.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class LoginViewModel @Inject constructor(private val googleSignInClient: GoogleSignInClient): ViewModel(){

    /**
     * Carries actions that need an ActivityNavigation to run, so the ViewModel can ask for an
     * activity launch without holding one itself.
     */
    val startActivityForResultEvent = LiveMessageEvent<ActivityNavigation>()
    /**
     * Set with value, so writes must happen on the main thread. It gets a filled bean after
     * sign-in succeeds, or a default-constructed one when it fails with ApiException.
     */
    var loggedInStatus: MutableLiveData<LoginRequestBean> = MutableLiveData()

    fun googleSignUp() {
        val signInIntent: Intent = googleSignInClient.signInIntent
        // GOOGLE_SIGN_IN is the request code that onResultFromActivity matches to route the result
        // back here.
        startActivityForResultEvent.sendEvent { it.startActivityForResult(signInIntent, GOOGLE_SIGN_IN) }

    }

    fun makeFakeLoginRequest(){
        val userLoginRequest = LoginRequestBean(source = "google",
        source_id = "100000000000000000001",
        platform = "android",
        user_type = "customer",
        email = "test.user@mail.example",
        mobile_no = "9876543210",
        username = "ChatTest",
        full_name = "Chat Test",
        date_of_birth = "",
        gender = "male",
        profile_pic = "test4.jpg",
        social_token = "devicetoken-23-sept-2020",
        device_id = prefs.fcmToken,
        referral_id = "")
        loggedInStatus.value = userLoginRequest
    }

    fun onResultFromActivity(requestCode: Int, resultCode: Int, data: Intent?){
        // Only GOOGLE_SIGN_IN is handled; any other request code is ignored and loggedInStatus
        // stays unchanged.
        when(requestCode){
            GOOGLE_SIGN_IN -> {
                // Takes the nullable data intent as is; a failure only surfaces when the task's
                // result is read.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                googleSignInComplete(task)
            }
        }
    }

    private fun googleSignInComplete(completedTask: Task<GoogleSignInAccount>){
        try{
            // getResult rethrows a sign-in failure as ApiException, which the catch below handles.
            val account = completedTask.getResult(ApiException::class.java)
            account?.toString()

            // Account fields go in through string templates. full_name joins the given and family
            // names with one space, and the device and referral ids come from prefs.
            val userLoginRequest = LoginRequestBean(source = "google",
                source_id = "${account?.id}",
                platform = "android",
                user_type = "customer",
                email = "${account?.email}",
                mobile_no = "",
                username = "${account?.email}",
                full_name = "${account?.givenName} ${account?.familyName}",
                date_of_birth = "",
                gender = "",
                profile_pic = "${account?.photoUrl}",
                social_token = "${account?.idToken}",
                device_id = prefs.fcmToken,
                referral_id = prefs.referral_id)

            // Only a non-null account posts the filled request; a null account posts nothing.
            if(account != null){
                loggedInStatus.value = userLoginRequest
            }


        } catch (e: ApiException) {
            // Observers get a bean either way, and this default one marks the failure.
            val userLoginRequest = LoginRequestBean()
            loggedInStatus.value = userLoginRequest

        }
    }



    /**
     * Each call returns a new LiveData whose block runs on the IO dispatcher once observed. It
     * emits loading, then success with the API result, or error with the exception message or the
     * fixed fallback text.
     */
    fun authenticate(loginRequestModel: LoginRequestBean): LiveData<Resource<LoginResponseBean>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // A new ApiHelper wraps the shared RetrofitBuilder.apiService on every call.
            emit(Resource.success(data = ApiHelper(RetrofitBuilder.apiService).authenticate(loginRequestModel)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Same loading, success or error sequence as authenticate, applied to the referral login
     * request.
     */
    fun ReferralLogin(referralLoginRequestBean: ReferralLoginRequestBean): LiveData<Resource<ReferralInstallResponseBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(
                        data = ApiHelper(RetrofitBuilder.apiService).ReferralLogin(
                            referralLoginRequestBean
                        )
                    )
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message ?: "Error Occurred!"
                    )
                )
            }
        }
}
