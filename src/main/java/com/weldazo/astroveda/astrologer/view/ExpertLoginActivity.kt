/*
 * Signs an expert in through three steps that run in this order, each only after the one before
 * succeeds. First, a Google account is picked through the sign-in intent. Second, a backend login
 * is built from that account. Third, the app-wide chat client logs in with the email from the
 * backend response. onActivityResult turns the account into a LoginRequestBean, authenticate sends
 * it off the main thread and stores the response in Prefs, and loginWithTwilio hands over to the
 * chat client, whose LoginListener callbacks end the flow.
 */
package com.weldazo.astroveda.astrologer.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.viewModel.ExpertLoginViewModel
import com.weldazo.astroveda.astrologer.viewModel.ExpertLoginViewModel_Factory
import com.weldazo.astroveda.user.data.bean.LoginRequestBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.chatModule.twilio.BasicChatClient
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Expert sign-in: Google account, then the backend login as user_type "astrologer", then the chat
 * login with the account's email as identity, then NavigationViewActivity.
 */
class ExpertLoginActivity : AppCompatActivity(), BasicChatClient.LoginListener {

    private val prefs by lazy { Prefs(this) }
    private lateinit var viewModel: ExpertLoginViewModel
    private val job = Job()
    /**
     * Coroutines run on the main thread under job, which onDestroy cancels.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expert_login)
        Utility.initMixPanel(this)
        // The ID token requested here reaches the backend as social_token, and the requested email
        // becomes both email and username.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()
        val signInClient = GoogleSignIn.getClient(this, options)
        // The factory hands over the sign-in client built just above; the unchecked cast holds
        // because this provider is asked only for ExpertLoginViewModel.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ExpertLoginViewModel_Factory.create { signInClient }.get() as T
        })[ExpertLoginViewModel::class.java]

        findViewById<View>(R.id.btnExpertGoogleLogin).setOnClickListener {
            Utility.updateMixPanel("Expert Login", "via", "Google")
            startActivityForResult(viewModel.googleSignInClient.signInIntent, GOOGLE_SIGN_IN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != GOOGLE_SIGN_IN) return
        try {
            // getResult throws ApiException when sign-in fails or is cancelled, so no request is
            // sent and only the toast shows.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            // full_name joins the name parts that are present, e.g. given name A with no family
            // name gives "A" and both give "A B"; a missing photo sends an empty profile_pic.
            authenticate(
                LoginRequestBean(
                    source = "google",
                    source_id = "${account.id}",
                    platform = "android",
                    user_type = "astrologer",
                    email = "${account.email}",
                    username = "${account.email}",
                    full_name = listOfNotNull(account.givenName, account.familyName).joinToString(" "),
                    profile_pic = account.photoUrl?.toString() ?: "",
                    social_token = "${account.idToken}",
                    device_id = prefs.fcmToken
                )
            )
        } catch (e: ApiException) {
            Toast.makeText(this, "Sign in cancelled", Toast.LENGTH_SHORT).show()
        }
    }

    private fun authenticate(request: LoginRequestBean) {
        showProgress(true)
        scope.launch {
            try {
                // Only the network call runs on the IO dispatcher; the Prefs writes and the chat
                // login after it run back on the main thread.
                val response = withContext(Dispatchers.IO) {
                    ApiHelper(RetrofitBuilder.apiService).authenticate(request)
                }
                // The whole response is kept as JSON and the expert flag is set before the chat
                // login starts.
                prefs.loginResponse = Gson().toJson(response)
                prefs.isLoginSuccess = false
                prefs.isExpertLoggedIn = true
                Utility.setIdentity(response.login_detail.user_id)
                loginWithTwilio(response)
            } catch (e: Exception) {
                showProgress(false)
                Toast.makeText(this@ExpertLoginActivity, e.message ?: "Error Occurred!", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun loginWithTwilio(response: LoginResponseBean) {
        val email = response.data.email
        // The token address carries the email as identity plus fixed realm and ttl parameters; the
        // same email and realm go to the chat client.
        val tokenUrl = Uri.parse(RetrofitBuilder.url("https://backend.example/token.php")).buildUpon()
            .appendQueryParameter("identity", email)
            .appendQueryParameter("realm", "us1")
            .appendQueryParameter("ttl", "3000")
            .build().toString()
        // The outcome arrives later through onLoginFinished or onLoginError, so the loader stays
        // visible until then.
        MainApplication.instance.basicClient.login(email, true, "us1", tokenUrl, this)
    }

    private fun showProgress(show: Boolean) {
        findViewById<View>(R.id.llProgressBar).visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun openHome() {
        showProgress(false)
        startActivity(Intent(this, NavigationViewActivity::class.java))
        // finish drops this screen from the back stack, so Back from the home screen does not
        // return to sign-in.
        finish()
    }

    override fun onLoginStarted() {}

    override fun onLoginFinished() {
        // runOnUiThread moves the work to the main thread, where view changes and activity starts
        // must happen.
        runOnUiThread {
            MainApplication.instance.basicClient.setFCMToken(prefs.fcmToken)
            openHome()
        }
    }

    override fun onLoginError(errorMessage: String) {
        // A chat login error still opens the home screen, but without handing the push token to
        // the chat client.
        runOnUiThread { openHome() }
    }

    override fun onLogoutFinished() {}

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    companion object {
        private const val GOOGLE_SIGN_IN = 9002
    }
}
