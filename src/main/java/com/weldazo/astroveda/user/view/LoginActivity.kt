/*
 * Runs the customer sign-in screen: a tap on the Facebook or Google button first obtains a
 * Firebase messaging token, keeps it in device_id and prefs.fcmToken, and only then starts that
 * provider's sign-in. The provider result becomes a LoginRequestBean that setupObservers sends
 * through LoginViewModel.authenticate. On success the response is stored as JSON in Prefs, and
 * startIntroActivity, loginWithTwillio and registerFcmTokenInLocalServer each reparse it from
 * there. A stored referral value inserts a ReferralLogin call before navigation and chat login,
 * and the chat client's listener callbacks then register the token with the backend.
 */
package com.weldazo.astroveda.user.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.view.ExpertLoginActivity
import com.weldazo.astroveda.astrologer.view.NavigationViewActivity
import com.weldazo.astroveda.user.data.bean.LoginRequestBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.ReferralInstallResponseBean
import com.weldazo.astroveda.user.data.bean.ReferralLoginRequestBean
import com.weldazo.astroveda.user.data.bean.RegisterFcmRequestBean
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.chatModule.twilio.BasicChatClient
import com.weldazo.astroveda.user.view.introModule.IntroActivity
import com.weldazo.astroveda.user.view.profileModule.PNPActivity
import com.weldazo.astroveda.user.view.profileModule.TNCActivity
import com.weldazo.astroveda.user.viewModel.LoginViewModel
import com.weldazo.astroveda.util.ActivityNavigation
import com.weldazo.astroveda.util.LoginViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Resource
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility.Companion.setFbRegistered
import com.weldazo.astroveda.util.Utility.Companion.setIdentity
import com.weldazo.astroveda.util.Utility.Companion.setUserProperties
import com.weldazo.astroveda.util.Utility.Companion.snackBar
import com.weldazo.astroveda.util.Utility.Companion.updateMixPanel

import java.util.Arrays
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_login.*

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

class LoginActivity : AppCompatActivity(), ActivityNavigation, BasicChatClient.LoginListener {
    /**
     * Assigned only in the referral branch of setupObservers; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var referralLoginRequestBean: ReferralLoginRequestBean
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Set in onCreate; every use goes through ?., so a call made before onCreate does nothing.
     */
    private var viewModel: LoginViewModel? = null
    /**
     * Built on first access from the application instance rather than this activity, so the stored
     * values are shared with other screens.
     */
    val prefs: Prefs by lazy { Prefs(MainApplication.getInstance()) }
    /**
     * Shared by loginwithfacebook's registerCallback and onActivityResult; the Facebook result
     * reaches the callback only through the forwarding in onActivityResult.
     */
    val callbackManager = CallbackManager.Factory.create()
    /**
     * EMAIL and PUBLIC_PROFILE are the read permissions passed to LoginManager in
     * loginwithfacebook.
     */
    private val EMAIL = "email"
    private val USER_PHOTOS = "user_photos"
    private val USER_BIRTHDAY = "user_birthday"
    private val PUBLIC_PROFILE = "public_profile"
    /**
     * Empty until a button path stores a token here; onLoginFinished and onLoginError register
     * whatever value it holds at that moment.
     */
    var device_id: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        firebaseAnalytics = Firebase.analytics


        // Loads the raw loader GIF into custom_loader inside llProgressBar, so the animation shows
        // whenever a LOADING status makes llProgressBar visible.
        Glide.with(this)
            .load(R.raw.loader_gif)
            .apply(RequestOptions())
            .into(object : DrawableImageViewTarget(llProgressBar.findViewById<View>(R.id.custom_loader) as AppCompatImageView) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(resource, transition)
                }
            })
        // Requesting both an ID token and a server auth code for server_client_id makes the Google
        // result carry credentials for the backend; false means the consent prompt is not forced
        // to obtain a refresh token.
        val googleSignInOption =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestServerAuthCode(getString(R.string.server_client_id), false)
                .requestEmail()
                .build()
        val signInClient = GoogleSignIn.getClient(this, googleSignInOption)

        // The factory receives signInClient so the ViewModel runs Google sign-in itself; the
        // instance is scoped to this activity.
        viewModel = ViewModelProviders.of(this, LoginViewModelFactory(signInClient ))
            .get(LoginViewModel::class.java)


        tv_privacy.setOnClickListener {
            val intent = Intent(this@LoginActivity, PNPActivity::class.java)
            this@LoginActivity.startActivity(intent)
        }

        tv_terms.setOnClickListener {
            val intent = Intent(this@LoginActivity, TNCActivity::class.java)
            this@LoginActivity.startActivity(intent)
        }

        // The Facebook path deletes the current FCM token and requests a new one, so each attempt
        // gets a fresh token; the Google path reads the existing token without deleting it.
        relativeBtnFacebook.setOnClickListener {
            updateMixPanel("Login", "via", "Facebook")
            val instance = FirebaseMessaging.getInstance()
            instance.deleteToken().addOnCompleteListener {
                instance.getToken().addOnCompleteListener {
                    if (it.isSuccessful) {
                        Log.d("fcm_token","firebase token generated ${it.result}")
                        // A null token ends the attempt silently, with no toast; the user has to
                        // tap again.
                        if (it.result!=null) {
                            loginwithfacebook(it.result)
                        }
                    } else {
                        // Any failed token request shows this connectivity message, whatever the
                        // actual cause.
                        Toast.makeText(this,"Please check your internet connection!",Toast.LENGTH_SHORT).show();

                    }
                }
            }
        }
        relativeBtnGoogle.setOnClickListener {
            updateMixPanel("Login", "via", "Google")
            clearFirebaseToken()
        }
        txtExpertLogin.setOnClickListener {
            startExpertFlow()
        }
    }

    private fun startExpertFlow() {
        startActivity(Intent(this, ExpertLoginActivity::class.java))
    }

    /**
     * Reparses prefs.loginResponse. When first_time_login is true it opens IntroActivity;
     * otherwise it records the home page, copies user_preference into helpNeeded, sets analytics
     * identity and properties and opens MainActivity. Both branches finish this activity, and any
     * of the !! fields missing from the stored JSON throws NullPointerException.
     */
    private fun startIntroActivity() {

        var loginFinal = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        if (loginFinal.first_time_login!!) {
            startActivity(Intent(this, IntroActivity::class.java))
            finish()

        } else {
            // Set before setUserProperties so the properties report "home" as the last landed
            // page; the referral counts sent are list sizes, e.g. three referred users gives 3.
            prefs.lastLandedPage = "home"
            prefs.helpNeeded = loginFinal.data!!.user_preference!!
            prefs.isDetailsFilled = true
            setIdentity(loginFinal.login_detail!!.user_id!!)
            setUserProperties(
                loginFinal.login_detail!!.user_id!!,
                loginFinal.data!!.full_name!!,
                loginFinal.data!!.email!!,
                loginFinal.data!!.mobile_no!!,
                prefs.helpNeeded,
                prefs.lastLandedPage,
                loginFinal.data!!.wallet_amount,
                loginFinal.is_referred,
                loginFinal.data!!.referred_users!!.size,
                loginFinal.data!!.referred_customer_recharge!!.size
            )
            setFbRegistered(
                loginFinal.login_detail!!.user_id!!,
                loginFinal.data!!.full_name!!,
                loginFinal.data!!.email!!,
                loginFinal.data!!.mobile_no!!,
                prefs.helpNeeded,
                prefs.lastLandedPage
            )

            startActivity(Intent(this, MainActivity::class.java))
            finish()

        }

    }

    /**
     * Registers this activity to receive the ViewModel's start-for-result event, then starts
     * Google sign-in. The hasObservers check keeps repeated Google taps from stacking observers,
     * which would otherwise call setupObservers several times per result; platform "android" means
     * a request was built, "failed" or "" shows a snackbar, and any other value is ignored.
     */
    private fun observeViewModel() {
        viewModel?.startActivityForResultEvent?.setEventReceiver(this, this)
        viewModel?.googleSignUp()
        if (viewModel?.loggedInStatus?.hasObservers() == false) viewModel?.loggedInStatus?.observe(this, Observer {
            when (it.platform) {
                "android" -> setupObservers(it)

                "failed", "" -> {
                    snackBar(parentLayout, "Login Failed")
                }
            }
        })
    }
    /**
     * Runs on every resume, including after returning from a provider screen, so a stored customer
     * login goes straight to intro or home; the expert flag is checked separately and opens
     * NavigationViewActivity.
     */
    override fun onResume() {
        super.onResume()
        if (prefs.isLoginSuccess) {
            startIntroActivity()
        }
        if (prefs.isExpertLoggedIn) {
            startActivity(Intent(this, NavigationViewActivity::class.java))
            finish()
        }
    }
    /**
     * Each call gets a new LiveData from authenticate and observes it; the Resource status decides
     * between the progress bar, an error toast and storing the login.
     */
    fun setupObservers(loginRequestModel: LoginRequestBean) {
        viewModel?.authenticate(loginRequestModel)?.observe(
            this,
            Observer<Resource<LoginResponseBean>>
            {

                if (it == null) return@Observer
                when (it.status) {
                    Status.SUCCESS -> {
                        updateMixPanel("Login", "Success", true)
                        // This JSON is the only source later steps use for the user's email, ids
                        // and profile fields.
                        prefs.loginResponse = (
                            Gson().toJson(
                                it.data
                            )
                        )
                        // Login flags are written before navigation, so a later onResume skips
                        // this screen even if later steps fail.
                        prefs.isLoginSuccess = true
                        prefs.isExpertLoggedIn = false
                        // FCM registration happens after chat login, in onLoginFinished or
                        // onLoginError (and, with a stored referral, after the referral call).
                        if (!prefs.referral_value.equals("")) {
                            // With a referral value stored, navigation and chat login wait for the
                            // referral call in setupLoginReferralObserver; sk from the response is
                            // sent as the user id.
                            referralLoginRequestBean =
                                ReferralLoginRequestBean(
                                    "login_referral",
                                    prefs.referral_value,
                                    "android",
                                    it.data!!.data.sk
                                )
                            Log.v("refrral_checking", "referral value---------" + prefs.referral_value)
                            Log.v("refrral_checking", "user id---------" + it.data!!.data.sk)
                            setupLoginReferralObserver(referralLoginRequestBean)
                        } else {
                            llProgressBar.visibility = View.GONE
                            // startIntroActivity finishes this activity; the chat login below still
                            // reports to it.
                            startIntroActivity()
                            loginWithTwillio()

                        }
                    }


                    // A failed authentication logs the "Success" event with false, hides the
                    // loader and shows the server's message.
                    Status.ERROR -> {
                        updateMixPanel("Login", "Success", false)
                        llProgressBar.visibility = View.GONE
                        Toast.makeText(
                            this,
                            it.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // Shows the animated loader while the request is in flight.
                    Status.LOADING -> {
                        llProgressBar.visibility = View.VISIBLE
                    }

                }
            }
        )
    }

    /**
     * Every result goes to both handlers, so the Google sign-in result reaches the ViewModel and
     * the Facebook result reaches the callback registered in loginwithfacebook.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.onResultFromActivity(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Retrofit posts to register.php relative to the base URL, with the body converted by Gson and
     * the reply parsed into EmptyResponse.
     */
    interface WebService {
        @POST("register.php")
        fun registerFcmToken(@Body bean: RegisterFcmRequestBean): Call<EmptyResponse>
    }

    private fun loginWithTwillio() {
        Log.v("timer_check", "Time before" + System.currentTimeMillis().toString())
        var loginFinal = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        val uri = Uri.parse(RetrofitBuilder.url("https://chat-token.example/token.php"))
            .buildUpon()
            .appendQueryParameter("identity", loginFinal.data!!.email)
            .appendQueryParameter("realm", "us1")
            .appendQueryParameter("ttl", "3000")
            .build();
        // The client lives on MainApplication, so it outlives this already finished activity and
        // still calls back through this listener.
        MainApplication.getInstance().basicClient
            .login(
                loginFinal.data!!.email, true, "us1", uri.toString(),
                this
            )
    }

    override fun onLoginStarted() {

    }

    /**
     * Hands the stored FCM token to the chat client first, then registers the same token with the
     * backend.
     */
    override fun onLoginFinished() {
        MainApplication.getInstance().basicClient.setFCMToken(device_id);
        Log.e("", ": token -- " + device_id)
        registerFcmTokenInLocalServer(device_id.toString())
        Log.e("onLoginFinished", "FCM Registration Token: " + device_id);
    }

    /**
     * Backend token registration still runs when the chat login fails, so it happens on both
     * outcomes.
     */
    override fun onLoginError(errorMessage: String) {
        Log.e("onLoginErrot", "Chat login error: " + errorMessage);
        registerFcmTokenInLocalServer(device_id)
    }

    override fun onLogoutFinished() {
        Log.e("onLognout", "finished ");
    }

    companion object {
        /**
         * Read through RetrofitBuilder.url at each registration call, so a change to this value
         * affects every later request.
         */
        var BaseUrl = "https://backend.example/"
    }

    /**
     * Holds only the message field, filled by Gson from the register.php reply.
     */
    data class EmptyResponse(private val message: String)
    /**
     * Builds a new OkHttp client with 60-second timeouts and body logging, plus a new Retrofit
     * instance, on every call, then posts the stored email, "fcm" and the token.
     */
    private fun registerFcmTokenInLocalServer(fcmToken: String) {
        Log.v("timer_check", "Server binding" + System.currentTimeMillis().toString())

        var loginFinal = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        val context = this
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient()
            .newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .addNetworkInterceptor(interceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
        //Now you can build your webservice
        val retrofit =
            retrofit2.Retrofit
                .Builder()
                .baseUrl(RetrofitBuilder.url(BaseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val service = retrofit.create(WebService::class.java)
        val call = service.registerFcmToken(
            RegisterFcmRequestBean(
                loginFinal.data!!.email, "fcm", fcmToken
            )
        )
        call.enqueue(object : Callback<EmptyResponse?> {
            // Retrofit calls onResponse for any HTTP status, including error codes, so the reply
            // is only logged and the login flags stay set.
            override fun onResponse(call: Call<EmptyResponse?>, response: Response<EmptyResponse?>) {
                Log.v("timer_check", "Server binding after" + System.currentTimeMillis().toString())
                Log.v("timer_check", response.message())

            }


            // Only a transport failure gets here; clearing both login flags means the next
            // onResume no longer skips this screen, so the user signs in again.
            override fun onFailure(call: Call<EmptyResponse?>, t: Throwable) {
                llProgressBar.visibility = View.GONE
                prefs.isLoginSuccess = false
                prefs.isExpertLoggedIn = false
                Toast.makeText(this@LoginActivity, "Error Please try again", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The parameter shadows the property of the same name. On SUCCESS it navigates first and then
     * starts chat login, which later triggers token registration.
     */
    private fun setupLoginReferralObserver(referralLoginRequestBean: ReferralLoginRequestBean) {
        viewModel?.ReferralLogin(referralLoginRequestBean)?.observe(
            this,
            Observer<Resource<ReferralInstallResponseBean>>
            {

                if (it == null) return@Observer
                when (it.status) {
                    Status.SUCCESS -> {
                        startIntroActivity()
                        // Both branches start the chat login; the only difference is the analytics
                        // event, whose name and bundle key append the referral value, e.g. "X1"
                        // gives referral_login_android_X1, with the user id as the value.
                        if (it.data!!.new_referral_campaign_login) {
                            val bundle = Bundle()
                            bundle.putString("referral_login_android_" + prefs.referral_value, referralLoginRequestBean.user_id)
                            firebaseAnalytics!!.logEvent("referral_login_android_" + prefs.referral_value, bundle)
                            loginWithTwillio()
                        } else {
                            loginWithTwillio()

                        }

                    }


                    // No navigation or chat login happens here, but isLoginSuccess is already true
                    // from setupObservers, so the next onResume still opens the intro or home
                    // screen.
                    Status.ERROR -> {
                        llProgressBar.visibility = View.GONE
                        Toast.makeText(
                            this,
                            it.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    Status.LOADING -> {
                        llProgressBar.visibility = View.VISIBLE
                    }

                }
            }
        )
    }

    /**
     * Reads the current token and, if the task succeeds with a non-null value, passes it to
     * saveTokenGenerated, which starts Google sign-in.
     */
    fun clearFirebaseToken(){
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(object :
            OnCompleteListener<String?> {
            override fun onComplete(task: Task<String?>) {
                if (task.isSuccessful) {
                    Log.d("fcm_token","firebase token generated ${task.result}")
                    if (task.result!=null) {
                        saveTokenGenerated(task.result!!)
                    }
                } else {
                    Toast.makeText(this@LoginActivity,"Please check your internet connection!",Toast.LENGTH_SHORT).show();

                }
            }
        })

    }

    /**
     * Stores the token, starts the Facebook login with EMAIL and PUBLIC_PROFILE, and then
     * registers the callback; the result arrives later through onActivityResult, so the callback
     * is in place before it is needed.
     */
    fun loginwithfacebook(token:String){
        device_id = token
        prefs.fcmToken = device_id.toString()
        LoginManager.getInstance()
            .logInWithReadPermissions(this@LoginActivity, Arrays.asList(EMAIL, PUBLIC_PROFILE))
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult?) {
                    Log.d("Loginsuccess", "Login Success");
                    val accessToken = loginResult!!.accessToken

                    // Requests the user's profile with the access token; a Graph error only prints
                    // and gives the user no feedback.
                    val request =
                        GraphRequest.newMeRequest(loginResult.accessToken,
                            GraphRequest.GraphJSONObjectCallback { graphObject, response ->
                                if (response.error != null) {
                                    println("ERROR")
                                } else {
                                    println("Success")
                                    val jObj = graphObject
                                    val strDataFinal = jObj.toString()
                                    val strNameFinal = "JSON Result" + strDataFinal
                                    println(strNameFinal)
                                    // optString returns "" for an absent key, so an email that was
                                    // not granted reaches the backend as an empty string.
                                    val jsonId = jObj.optString("id")
                                    val name = jObj.optString("name")
                                    val email = jObj.optString("email")
                                    // profile_img is the Graph picture address for jsonId with
                                    // type=large.
                                    val profile_img = "http://graph.facebook.com/" + jsonId + "/picture?type=large";
                                    val accessToken = loginResult.accessToken
                                    val access_token = accessToken.token.toString()
                                    // Fields are positional: provider, provider id, platform,
                                    // role, email, name, picture, access token, the FCM token in
                                    // device_id and prefs.referral_id, with blanks for values
                                    // Facebook does not supply.
                                    val loginResponseBean = LoginRequestBean(
                                        "facebook",
                                        jsonId,
                                        "android",
                                        "customer",
                                        email,
                                        "",
                                        "",
                                        name,
                                        "",
                                        "",
                                        profile_img,
                                        access_token,
                                        device_id,
                                    prefs.referral_id
                                    )
                                    setupObservers(loginResponseBean)
                                }
                                Log.v("FaceBook Response :", response.toString())

                            })
                    // The fields parameter must be set before executeAsync, because it decides
                    // which values appear in graphObject.
                    val parameters = Bundle()
                    parameters.putString("fields", "id,name,email,gender, birthday")
                    request.parameters = parameters
                    request.executeAsync()

                }

                // Cancellation and errors only print a blank line, with no message to the user;
                // they can tap the button again.
                override fun onCancel() {
                    println("")
                }

                override fun onError(exception: FacebookException) {
                    println("")
                }
            })

    }

    /**
     * Stores the token before observeViewModel, so Google sign-in starts only once a token exists
     * for the LoginRequestBean the ViewModel builds.
     */
    fun saveTokenGenerated(token:String){
        device_id = token
        prefs.fcmToken = device_id.toString()
        observeViewModel()
    }

 }
