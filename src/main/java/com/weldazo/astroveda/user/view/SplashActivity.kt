/*
 * Plays a bundled splash video while deciding where to send the user. onCreate asks Firebase
 * Dynamic Links for a link in the launch intent. A link containing "referral" saves its last path
 * segment, logs an analytics event and reports the install to the server before continuing; any
 * other link saves its invitedby value; no link or a failed lookup goes straight on. Users flagged
 * as logged in first log in to the chat client, whose listener callbacks resume the flow. Others
 * wait on the view model timer, and navigation to GetStartedActivity happens when
 * shouldNavigateSplash emits true.
 */
package com.weldazo.astroveda.user.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.ReferralInstallRequestBean
import com.weldazo.astroveda.user.data.bean.TestApi
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.chatModule.twilio.BasicChatClient
import com.weldazo.astroveda.user.viewModel.SplashViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility
import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : AppCompatActivity(), BasicChatClient.LoginListener {
    lateinit var navController: NavController
    private lateinit var viewModel: SplashViewModel
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    // Assigned only in the referral branch, right before referralInstallObserver reads it; reading
    // it earlier would throw because it is lateinit.
    lateinit var referralInstallRequestBean: ReferralInstallRequestBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        //Video View
        val uri: Uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.splash_video)
        video_player.setVideoURI(uri)
        video_player.start()


        firebaseAnalytics = Firebase.analytics
        // This activity-scoped instance is reused by the later lookups, including those made
        // without the factory, since the ViewModel store already holds a SplashViewModel for this
        // activity.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.getApiService()))).get(SplashViewModel::class.java)
        setTransparantStatusBar()
        Utility.initMixPanel(this)
        Utility.initFacebookAd(this)

        //REFERRAL_LINK
        Firebase.dynamicLinks
                .getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    var deepLink: Uri? = null
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.link
                    }

                    if (deepLink != null) {
                        Log.v("referral_stage", "link_found")

                        // The "referral" test matches anywhere in the URL text. For a link whose
                        // last segment is "abc123", this stores "abc123", logs
                        // "referral_install_android_abc123" with the bundle key "abc123_android",
                        // and sends the request value "install_referral_abc123".
                        if (deepLink.toString().contains("referral") && deepLink.lastPathSegment != null) {
                            Log.v("referral_stage", "referral_link")
                            var bundle = Bundle()
                            bundle.putString(deepLink.lastPathSegment + "_android", deepLink.lastPathSegment)
                            prefs.referral_value = deepLink.lastPathSegment!!
                            firebaseAnalytics.logEvent("referral_install_android_" + deepLink.lastPathSegment, bundle)

                            referralInstallRequestBean = ReferralInstallRequestBean("install_referral", "install_referral_" + deepLink.lastPathSegment!!, "android")
                            referralInstallObserver()
                        } else {
                            Log.v("referral_stage", "invite_link")
                            var refferalCode = deepLink.getQueryParameter("invitedby")
                            // A link without invitedby stores an empty string.
                            prefs.referral_id = refferalCode ?: ""
                            Log.v("referral_stage", "1")
                            continueStart()
                        }
                    } else {
                        Log.v("referral_stage", "link_not_found")
                        Log.d("SplashActivity___", "getDynamicLink: no link found")
                        // Same decision as continueStart; the factory-less lookup returns the view
                        // model already created in onCreate.
                        if (prefs.isLoginSuccess || prefs.isExpertLoggedIn) {
                            Log.e("SplashActivity", "SplashActivity is Already Login")
                            retrieveChatAccessToken()
                        } else {
                            val model = ViewModelProviders.of(this).get(SplashViewModel::class.java)
                            observeViewModel(model)
                        }
                    }


                }
                .addOnFailureListener(this) { e ->
                    Log.w("SplashActivity", "getDynamicLink:onFailure", e)
                    Log.v("referral_stage", "link_failure")
                    // A failed lookup is treated like having no link.
                    continueStart()
                }
    }

    // Shared fallback: logged-in users go through the chat login first, everyone else goes to the
    // timer.
    private fun continueStart() {
        if (prefs.isLoginSuccess || prefs.isExpertLoggedIn) {
            retrieveChatAccessToken()
        } else {
            observeViewModel(viewModel)
        }
    }

    // Each call registers a new observer on shouldNavigateSplash. An expert who is logged in
    // reaches this through onLoginFinished with isLoginSuccess false, so they get
    // startTimer(3000), not 0.
    fun observeViewModel(viewModel: SplashViewModel) {
        Log.v("referral_stage", "2")
        if (prefs.isLoginSuccess) {
            viewModel.startTimer(0)
            Log.v("referral_stage", "3")
        } else {
            Log.v("referral_stage", "4")
            viewModel.startTimer(3000)
        }
        viewModel.shouldNavigateSplash.observe(this, Observer {
            if (it) {
                Log.v("referral_stage", "last")
                val intent = Intent(this, GetStartedActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
    }

    fun setTransparantStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FLAG_LAYOUT_NO_LIMITS lets the window draw under the status bar; the check limits it
            // to KitKat and later.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    // Called by the chat client after retrieveChatAccessToken passes this activity as the
    // listener; navigation then proceeds through the timer.
    override fun onLoginFinished() {
        val model = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.getApiService()))).get(SplashViewModel::class.java)
        observeViewModel(model)
    }

    override fun onLoginError(errorMessage: String) {
        Log.v("splas_act", "${errorMessage}")
        // A chat login error still starts the timer, so the splash screen moves on.
        observeViewModel(viewModel)
    }

    override fun onLoginStarted() {

    }

    override fun onLogoutFinished() {

    }

    // Created on first access from the application instance and shared by every branch that reads
    // login and referral flags.
    val prefs: Prefs by lazy {
        Prefs(MainApplication.getInstance())
    }

    private fun retrieveChatAccessToken() {
        // Rejects an empty, single-space or null saved login before parsing.
        if (prefs.loginResponse != "" && prefs.loginResponse != " " && prefs.loginResponse != null) {
            val loginBean = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
            if (loginBean != null) {
                // The URL carries the user's email as identity, realm us1 and ttl 3000; the same
                // email and realm go to the login call below.
                val tokenUrl = Uri.parse(RetrofitBuilder.url("https://chat-token.example/token.php")).buildUpon()
                        .appendQueryParameter("identity", loginBean.data.email)
                        .appendQueryParameter("realm", "us1")
                        .appendQueryParameter("ttl", "3000")
                        .build().toString()

                MainApplication.getInstance().basicClient.login(loginBean.data.email, true, "us1", tokenUrl, this)

            } else {
                // Gson yields null for content such as the JSON literal null, and the user is then
                // sent straight to GetStartedActivity.
                startActivity(Intent(this, GetStartedActivity::class.java))
                finish()
            }
        } else {
            startActivity(Intent(this, GetStartedActivity::class.java))
            finish()
        }
    }

    private fun referralInstallObserver() {
        viewModel.referralInsall(referralInstallRequestBean).observe(this, Observer {
            it?.let {
                // LOADING only logs; the flow continues when SUCCESS or ERROR arrives.
                when (it.status) {
                    Status.SUCCESS -> {
                        Log.d("SplashActivity___", "success")
                        // Success repeats the no-link decision, so a referral install ends up on
                        // the same paths as a plain launch.
                        if (prefs.isLoginSuccess || prefs.isExpertLoggedIn) {
                            Log.e("SplashActivity___", "SplashActivity is Already Login")
                            retrieveChatAccessToken()
                        } else {
                            val model = ViewModelProviders.of(this).get(SplashViewModel::class.java)
                            observeViewModel(model)
                        }
                    }
                    Status.ERROR -> {
                        Log.d("SplashActivity___", "error")
                        // A failed install report does not block startup.
                        continueStart()
                    }
                    Status.LOADING -> {
                        Log.d("SplashActivity___", "loading")

                    }

                }
            }
        })
    }

    fun TestApiRequest() {
        var loginResponse = prefs.loginResponse
        val loginBean = Gson().fromJson(loginResponse, LoginResponseBean::class.java)
        // The user id comes from the saved login JSON parsed above; each status of the request is
        // only logged.
        val test = TestApi("test", loginBean.login_detail.user_id, "call")

        viewModel.TestApiRequest(test).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        Log.d("SplashActivity___", "success")
                    }
                    Status.ERROR -> {
                        Log.d("SplashActivity___", "error")

                    }
                    Status.LOADING -> {
                        Log.d("SplashActivity___", "loading")

                    }

                }
            }
        })
    }


}
