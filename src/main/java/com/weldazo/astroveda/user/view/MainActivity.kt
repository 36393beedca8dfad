/*
 * Hosts the user's main screen. It restores the logged-in user from the JSON saved in Prefs, runs
 * the first-time scratch-card and referral reward overlays, and sets up bottom navigation whose
 * start screen depends on intent extras. It also fetches a voice access token so the device can be
 * registered for incoming calls. Network work goes through TwilioCallViewModel: each helper
 * observes the LiveData it returns and maps LOADING, SUCCESS and ERROR to a progress view. At
 * start it replays work left in Prefs: a stored call transaction leads to a feedback dialog, and a
 * stored end-chat request leads to an end-chat call, then a wallet debit, then a wallet update.
 */
package com.weldazo.astroveda.user.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.anupkumarpanwar.scratchview.ScratchView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.model.RequestListResponse
import com.weldazo.astroveda.astrologer.model.SubmitRatingRequestBean
import com.weldazo.astroveda.astrologer.model.SubmitRatingResponseBean
import com.weldazo.astroveda.user.data.EndChatPreferenceBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.SaveWalletTransactionNewRequestBean
import com.weldazo.astroveda.user.data.bean.SaveWalletTransactionsBean
import com.weldazo.astroveda.user.data.bean.ScratchCardUpdateResponseBean
import com.weldazo.astroveda.user.data.bean.UpdateWalletResponsebean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.chatModule.twilio.BasicChatClient
import com.weldazo.astroveda.user.view.chatModule.twilio.EndChatResponse
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.view.profileModule.SupportActivity
import com.weldazo.astroveda.user.viewModel.TwilioCallViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Resource
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import com.twilio.voice.Voice

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.ceil

import kotlinx.android.synthetic.main.activity_main.*

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Registers itself with OneSignal in onCreate, so onOSSubscriptionChanged is called on this
 * instance when the push subscription changes.
 */
class MainActivity : AppCompatActivity(), OSSubscriptionObserver {
    /**
     * Retrofit interface used only by fetchVoiceAccessToken. The client is built with a scalars
     * converter, so the response body arrives as a raw String, and each map entry is appended to
     * the URL as a query parameter.
     */
    interface WebService {
        @GET("accessToken.php")
        fun getAccessToken(@QueryMap queryMap: Map<String, String>): Call<String>
    }

    /**
     * Logged-in user parsed from prefs.loginResponse. It is lateinit, so it must be assigned in
     * onCreate before any handler reads it. Several methods replace it with a fresh parse from
     * Prefs instead of trusting the copy in memory.
     */
    lateinit var obj: LoginResponseBean
    private lateinit var viewModel: TwilioCallViewModel
    /**
     * Set by the first back press on the home page and cleared two seconds later by a posted
     * Runnable; see onBackPressed.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * Stays null until the token request returns a body. registerForCallInvites asserts it with
     * !!, so it must only be called after the token callback has set this field.
     */
    private var accessToken: String? = null

    /**
     * Created in onCreate from the application context, not the activity.
     */
    lateinit var basicClient: BasicChatClient

    /**
     * Built on first access from MainApplication.instance, so Prefs is tied to the application
     * rather than to this activity.
     */
    val prefs: Prefs by lazy {
        Prefs(MainApplication.instance)
    }
    /**
     * Read by createWalletTransaction when it chooses which branch updates the wallet.
     */
    var isChat = false
    /**
     * Built once when the activity object is constructed by the registrationListener() factory,
     * then passed to Voice.register.
     */
    var registrationListener: RegistrationListener? = registrationListener()
    /**
     * Holds the last non-null intent_value extra seen by onNewIntent. setUpNavigation also checks
     * it, but on a first launch onCreate runs before any new intent, so it is still empty there.
     */
    var intent_value: String = ""

    companion object {
        /**
         * Base address given to RetrofitBuilder.url when the token client is built. Because it
         * lives in the companion object, every instance shares it.
         */
        var BaseUrl = "https://www.backend.example/"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before the synthetic view references below (rewards_layout,
        // bttm_nav, referral_layout) are touched.
        setContentView(R.layout.activity_main)
        basicClient = BasicChatClient(this.applicationContext)

        OneSignal.addSubscriptionObserver(this)

        // Every check below (onboarding, referral, rating popup) reads this object, so the parse
        // must come first. A missing or malformed login JSON makes the later field reads fail.
        obj = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        Utility.initMixPanel(this)

        // A user who has not finished onboarding sees the scratch-card overlay, and the bottom
        // navigation stays hidden until the overlay's buttons bring it back.
        if (!obj.data.user_onboarding) {
            Utility.updateMixPanel("First Time User Reward pop-up viewed","Viewed",true)
            rewards_layout.visibility = View.VISIBLE
            bttm_nav.visibility = View.GONE
            // Prefixing an empty string turns the amount into text whatever its type.
            rewards_layout.findViewById<EnglishGrotesqueMediumTextView>(R.id.txtAmount).text = "" + obj.scratch_card.amount
        }
        // Reveal progress drives the whole first-time reward flow; onRevealed itself does nothing.
        rewards_layout.findViewById<ScratchView>(R.id.scratch_view).setRevealListener(object : ScratchView.IRevealListener {
            override fun onRevealed(scratchView: ScratchView) {

            }

            override fun onRevealPercentChangedListener(scratchView: ScratchView, percent: Float) {
                // Once the reported reveal value reaches 0.5, the card counts as scratched. The
                // scratch layer is hidden, the congratulation texts replace the welcome texts, and
                // the Get Started button appears.
                if (percent >= 0.5) {
                    rewards_layout.findViewById<ScratchView>(R.id.scratch_view).visibility = View.GONE
                    rewards_layout.findViewById<BrandonGrotesqueRegularTextView>(R.id.welcome_text).text = "Congratulations!"
                    rewards_layout.findViewById<EnglishGrotesqueLightTextView>(R.id.bottom_text).text = "Hope you like this welcome present from us."
                    rewards_layout.findViewById<EnglishGrotesqueLightTextView>(R.id.bottom_layout_text).text = "Your money will be in your wallet.\nUse it anytime to talk to any expert"
                    rewards_layout.findViewById<EnglishGrotesqueLightTextView>(R.id.bottom_layout_text).visibility = View.VISIBLE
                    rewards_layout.findViewById<AppCompatButton>(R.id.btnGetStarted).visibility = View.VISIBLE
                    Utility.updateMixPanel("First Time User Reward card scratched", "Amount", obj.scratch_card.amount)
                    // The reward animation is loaded from a raw resource. Its ready callback is
                    // where the scratch is reported and onboarding is saved, so both happen once
                    // the drawable has loaded.
                    Glide.with(this@MainActivity)
                        .load(R.raw.reward)
                        .apply(RequestOptions())
                        .into(object : DrawableImageViewTarget(rewards_layout.findViewById<AppCompatImageView>(R.id.play_gif)) {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                                (resource as GifDrawable).setLoopCount(1)
                                // Formats the current time with the device's default time zone and
                                // locale; the result is sent as the scratch time.
                                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                val endDateTime = sdf.format(Date())
                                // Reports this card, identified by its sk, with is_scratched set
                                // to "1" for the logged-in customer.
                                createScratchCardObserver("scratch_card", obj.scratch_card.sk, "1", obj.login_detail.user_id, endDateTime)
                                // Marking onboarding as done and writing the object back to Prefs
                                // keeps the overlay from appearing on the next launch.
                                obj.data.user_onboarding = true
                                prefs.loginResponse = Gson().toJson(obj)
                                // Hides the animation view after 3000 ms. Handler() binds to the
                                // looper of the thread it is created on, which here is the UI
                                // thread running this callback.
                                Handler().postDelayed({
                                    rewards_layout.findViewById<AppCompatImageView>(R.id.play_gif).visibility = View.GONE
                                }, 3000)
                                // The base implementation sets the drawable on the image view;
                                // without it the animation would not be displayed.
                                super.onResourceReady(resource, transition)
                            }
                        })

                }
            }
        })

        // Closes the first-time reward overlay and shows either the referral overlay or the bottom
        // navigation.
        rewards_layout.findViewById<AppCompatButton>(R.id.btnGetStarted).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                rewards_layout.visibility = View.GONE
                Utility.updateMixPanel("Get started button clicked on First Time User pop-up", "Clicked", true)
                // A referred user gets a second overlay before reaching the app. Any other user
                // gets the bottom navigation back straight away.
                if (obj.is_referred) {
                    Utility.updateMixPanel("Referral Reward popup viewed", "Viewed", true)
                    referral_layout.visibility = View.VISIBLE
                    // The message combines the referral reward amount with the referring user's
                    // full name.
                    referral_layout.findViewById<EnglishGrotesqueLightTextView>(R.id.bottom_text).text = "We have gifted you ₹" + obj.referral_reward.amount + " for signing up through " + obj.referring_user_details.full_name + "'s  invite."
                    referral_layout.findViewById<EnglishGrotesqueMediumTextView>(R.id.amount_).text = "₹ " + obj.referral_reward.amount
                    referral_layout.findViewById<EnglishGrotesqueLightTextView>(R.id.thank_you_text).text = "Your thank you to " + obj.referring_user_details.full_name + " is on its way."
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val endDateTime = sdf.format(Date())
                    // The referral reward is reported as scratched as soon as its overlay appears;
                    // the user does not scratch it.
                    createScratchCardObserver("scratch_card", obj.referral_reward.sk, "1", obj.login_detail.user_id, endDateTime)
                    // listOfNotNull keeps both pairs because the pairs themselves are never null.
                    // The name and email values may still be null and are sent as they are.
                    val properties = listOfNotNull<Pair<String, Any?>>("referee name" to obj.referring_user_details.full_name, "referee email address" to obj.referring_user_details.email).toMap()
                    Utility.mixpanel.trackMap("Reward received for referee sign-up", properties)
                    // The falling-stars animation uses Glide's default handling. Unlike the reward
                    // GIF, its loop count is not changed.
                    Glide.with(this@MainActivity)
                        .load(R.raw.falling_stars)
                        .apply(RequestOptions())
                        .into(object : DrawableImageViewTarget(referral_layout.findViewById<AppCompatImageView>(R.id.falling_stars)) {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                                super.onResourceReady(resource, transition)
                            }
                        })

                } else {
                    bttm_nav.visibility = View.VISIBLE
                }

            }
        })
        // The referral overlay's own Get Started button is the last step before the bottom
        // navigation is shown.
        referral_layout.findViewById<AppCompatButton>(R.id.btnGetStarted).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Utility.updateMixPanel("Get Started Button clicked on referral pop-up", "Clicked", true)
                referral_layout.visibility = View.GONE
                bttm_nav.visibility = View.VISIBLE
            }
        })

        // The view model must exist before the steps below. setUpNavigation may call
        // updateDailyInsights, and the Prefs replays call createWalletTransactionNew and
        // endChatApiCall, all of which use it.
        setupViewModel()
        setUpNavigation()
        // Starts the asynchronous token request; voice registration follows only when a token body
        // arrives.
        retrieveAccessToken()

        // The flag is cleared and saved before the dialog is shown. As a result, the rating popup
        // appears at most once per time the server sets the flag, even if the user dismisses it.
        if (obj.data.show_rating_popup) {
            obj.data.show_rating_popup = false
            prefs.loginResponse = Gson().toJson(obj)
            showRateAppDialog(obj.login_detail.user_id)
        }
        // A non-empty stored call transaction means that call's billing was not completed, so it
        // is replayed here. The !! throws if Prefs returns null.
        if (prefs.callTransactionBean!! != "") {
            val obj2 = Gson().fromJson(prefs.callTransactionBean, SaveWalletTransactionNewRequestBean::class.java)
            createWalletTransactionNew(obj2)
        }
        // A stored end-chat request is replayed in the same way. On success, endChatApiCall debits
        // the wallet and then updates it.
        if (prefs.endChatRequestPreference != "") {
            endChatApiCall(Gson().fromJson(prefs.endChatRequestPreference, EndChatPreferenceBean::class.java))
        }
    }
    /**
     * First step of a chat debit. On success with data, it passes the returned wallet sk, plus the
     * amount, duration and end time from the bean, to upDateWalletTransaction, then clears the
     * stored call transaction. A success with null data leaves the stored value in place.
     */
    private fun createWalletTransaction(walletTransactionsBean: SaveWalletTransactionsBean) {
        viewModel.createWalletTransaction(walletTransactionsBean).observe(this, object : Observer<Resource<UpdateWalletResponsebean>> {
            override fun onChanged(t: Resource<UpdateWalletResponsebean>?) {
                if (t != null) {
                    when (t.status) {
                        Status.SUCCESS -> {
                            main_activity_progress.visibility = View.GONE
                            if (t.data != null) {
                                if (isChat) {
                                    upDateWalletTransaction("wallet", t.data.wallet_detail.sk, "89asd89yasd8", walletTransactionsBean.amount.toString(), walletTransactionsBean.wallet_duration.toString(), walletTransactionsBean.end_date_time, walletTransactionsBean)

                                } else {
                                    upDateWalletTransaction("wallet", t.data.wallet_detail.sk, "89asd89yasd8", walletTransactionsBean.amount.toString(), walletTransactionsBean.wallet_duration.toString(), walletTransactionsBean.end_date_time, walletTransactionsBean)
                                }
                                // The entry is both removed and reset to an empty string, so the
                                // empty-string check in onCreate finds no pending transaction.
                                prefs.removeCallTransactionBean()
                                prefs.callTransactionBean = ""
                            }
                        }
                        Status.LOADING -> {
                            main_activity_progress.visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            main_activity_progress.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * On success the Play Store page of this package is opened.
     */
    private fun rateAppUpdate(user_id: String) {
        // Progress is shown while the request is loading and hidden on success or error. An error
        // does nothing else, and the store page is not opened.
        viewModel.updateRateApp(user_id).observe(this, object : Observer<Resource<RequestListResponse>> {
            override fun onChanged(t: Resource<RequestListResponse>?) {
                if (t != null) {
                    when (t.status) {
                        Status.SUCCESS -> {
                            main_activity_progress.visibility = View.GONE
                            // The https store address can be opened by any browser as well as by
                            // the store app.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                        }
                        Status.LOADING -> {
                            main_activity_progress.visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            main_activity_progress.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * Tells the server about the daily insights visit, then resets the navigation graph so
     * dailyInsights is its start destination. Setting the graph again discards the current back
     * stack and opens that start screen.
     */
    private fun updateDailyInsights(user_id: String) {
        viewModel.updateDailyInsights(user_id).observe(this, object : Observer<Resource<RequestListResponse>> {
            override fun onChanged(t: Resource<RequestListResponse>?) {
                if (t != null) {
                    when (t.status) {
                        Status.SUCCESS -> {
                            main_activity_progress.visibility = View.GONE
                            val navView: BottomNavigationView = findViewById(com.weldazo.astroveda.R.id.bttm_nav)

                            val navController = this@MainActivity.findNavController(com.weldazo.astroveda.R.id.nav_host_fragment)

                            var navHostFragment =
                                supportFragmentManager.findFragmentById(com.weldazo.astroveda.R.id.nav_host_fragment) as NavHostFragment

                            // The bottom navigation is rebound to the controller before the graph
                            // is replaced, so its selection follows the new graph.
                            NavigationUI.setupWithNavController(navView, navHostFragment.navController)
                            val graph = navController.graph
                            graph.startDestination = com.weldazo.astroveda.R.id.dailyInsights
                            navController.setGraph(graph)

                        }
                        Status.LOADING -> {
                            main_activity_progress.visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            main_activity_progress.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * Replays a stored call transaction. On success with data, it asks for feedback using the
     * call's duration, per-minute rate and astrologer, together with the wallet sk and amount from
     * the response, then clears the stored bean. On error the bean stays stored and is replayed on
     * the next onCreate.
     */
    private fun createWalletTransactionNew(walletTransactionNewRequestBean: SaveWalletTransactionNewRequestBean) {
        viewModel.createWalletTransactionNew(walletTransactionNewRequestBean).observe(this, object : Observer<Resource<UpdateWalletResponsebean>> {
            override fun onChanged(t: Resource<UpdateWalletResponsebean>?) {
                if (t != null) {
                    when (t.status) {
                        Status.SUCCESS -> {
                            t.data?.let {
                                main_activity_progress.visibility = View.GONE
                                // call_per_min is asserted non-null and parsed with toInt, so a
                                // rate such as "12" becomes 12, while a non-numeric rate throws
                                // NumberFormatException.
                                showFeedbackAlert(walletTransactionNewRequestBean.wallet_duration.toDouble(), walletTransactionNewRequestBean.call_per_min!!.toInt(), walletTransactionNewRequestBean.astrologer_id, it.wallet_detail.sk, it.wallet_detail.amount)
                                prefs.removeCallTransactionBean()
                                prefs.callTransactionBean = ""
                            }
                        }
                        Status.LOADING -> {
                            main_activity_progress.visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            main_activity_progress.visibility = View.GONE

                        }
                    }
                }
            }
        })
    }

    /**
     * Second step of a chat debit. It sends the wallet sk obtained by createWalletTransaction,
     * with amount, duration and end time as strings. On success the stored end-chat request is
     * removed, so onCreate will not replay it, and the new wallet balance is saved.
     */
    private fun upDateWalletTransaction(
        apiType: String,
        wallet_id: String,
        twilio_id: String,
        amount: String,
        wallet_duration: String,
        end_date_time: String,
        walletTransactionsBean: SaveWalletTransactionsBean
    ) {
        viewModel.updateWalletTransaction(
            apiType,
            wallet_id,
            twilio_id,
            amount,
            wallet_duration,
            end_date_time
        ).observe(this, object : Observer<Resource<UpdateWalletResponsebean>> {
            override fun onChanged(t: Resource<UpdateWalletResponsebean>?) {
                if (t != null) {
                    when (t.status) {
                        Status.SUCCESS -> {
                            main_activity_progress.visibility = View.GONE
                            // The end-chat request is removed on success even when the response
                            // data is null.
                            prefs.removeendChatRequestPreference()
                            t.data?.let {
                                saveData(it, walletTransactionsBean)
                            }
                        }
                        Status.LOADING -> {
                            main_activity_progress.visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            main_activity_progress.visibility = View.GONE

                        }
                    }
                }
            }
        })
    }

    /**
     * Re-reads the user from Prefs rather than using the in-memory obj, so other changes already
     * saved there are kept. Only wallet_amount from the response's customer detail is copied in.
     * If data is null nothing is changed, but the object is still written back.
     */
    private fun saveData(updateWalletResponsebean: UpdateWalletResponsebean, walletTransactionsBean: SaveWalletTransactionsBean) {
        obj = Gson().fromJson(
            prefs.loginResponse,
            LoginResponseBean::class.java
        )
        obj.data?.let {
            it.wallet_amount = updateWalletResponsebean.customer_detail.wallet_amount

        }
        prefs.loginResponse = Gson().toJson(obj)
    }

    /**
     * Entry point for getting the voice token; the work continues asynchronously in
     * fetchVoiceAccessToken and then registerForCallInvites.
     */
    private fun retrieveAccessToken() {

        fetchVoiceAccessToken()
    }

    /**
     * Gets this device's FCM token and registers it with the Voice SDK so incoming call invites
     * reach the device. It relies on both accessToken and registrationListener being non-null when
     * the FCM task succeeds.
     */
    private fun registerForCallInvites() {
        val firebaseInstanceId = FirebaseInstanceId.getInstance()
        // Passing the activity scopes the success listener to it, so Play services removes the
        // listener when the activity stops.
        firebaseInstanceId.instanceId.addOnSuccessListener(this) { instanceIdResult ->
            val fcmToken = instanceIdResult.token
            Log.i("MainActivity", "Registering with FCM")
            Voice.register(
                accessToken!!,
                Voice.RegistrationChannel.FCM,
                fcmToken,
                registrationListener!!
            )
        }
    }

    /**
     * Returns a listener that only logs on success. On error it both logs the failure and shows it
     * to the user.
     */
    private fun registrationListener(): RegistrationListener {
        return object : RegistrationListener {
            override fun onRegistered(accessToken: String, fcmToken: String) {
                Log.d("MainActivity", "Successfully registered FCM $fcmToken")
            }

            override fun onError(
                registrationException: RegistrationException,
                accessToken: String,
                fcmToken: String
            ) {
                // Locale.US fixes how the numeric errorCode is formatted whatever the device
                // locale, giving text such as "Registration Error: <code>, <message>".
                val message = String.format(
                    Locale.US,
                    "Registration Error: %d, %s",
                    registrationException.errorCode,
                    registrationException.message
                )
                Log.e("MainActivity", message)
                // The snackbar is attached to coordinator_layout, so it appears over the main
                // layout.
                Snackbar.make(coordinator_layout, message, Snackbar.LENGTH_LONG).show()
            }
        }
    }
    /**
     * Binds the bottom navigation to the NavHostFragment's controller and picks the start screen
     * from the launching intent. For daily_insights, an expert login closes the activity and a
     * user goes through updateDailyInsights. For call_screen, the call fragment becomes the start
     * screen. Extras with no matching value leave the graph's own start destination in place.
     */
    fun setUpNavigation(){

        var consultationMethod: String? = prefs.consultationMethod
        var helpNeeded: String? = prefs.helpNeeded

        val navView: BottomNavigationView = findViewById(com.weldazo.astroveda.R.id.bttm_nav)

        val navController = findNavController(com.weldazo.astroveda.R.id.nav_host_fragment)

        var navHostFragment =
            supportFragmentManager.findFragmentById(com.weldazo.astroveda.R.id.nav_host_fragment) as NavHostFragment

        NavigationUI.setupWithNavController(navView, navHostFragment.navController)
        val graph = navController.graph
        // With no intent the start screen is set to home. With an intent that has no extras,
        // nothing here changes the graph.
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                var value = extras.getString("intent_value")
                Log.v("intent_value","somedata on setup navigation"+value)
                Log.v("intent_value","intent value on setup navigation"+intent_value)
                // Re-parsed so the user_id passed to updateDailyInsights reflects the latest saved
                // login data.
                obj = Gson().fromJson(
                    prefs.loginResponse,
                    LoginResponseBean::class.java
                )
                // The launching extra is checked before the saved intent_value, so it takes
                // precedence when both are set.
                if (value != null && value.equals("daily_insights")) {
                    // An expert login closes this user screen instead of opening daily insights.
                    if (prefs.isExpertLoggedIn) {
                        finish()
                    } else {
                        updateDailyInsights(obj.login_detail.user_id)
                    }
                } else if (intent_value.equals("daily_insights")) {
                    if (prefs.isExpertLoggedIn) {
                        finish()
                    } else {
                        updateDailyInsights(obj.login_detail.user_id)
                    }
                }else if(value == "call_screen" || intent_value.equals("call_screen")) {
                    graph.startDestination = com.weldazo.astroveda.R.id.astrologersCallFragment
                    navController.setGraph(graph)
                    Log.v("nav_contr", "check 1")
                }
            }

        }else{
            Log.v("nav_contr", "check 2")
            graph.startDestination = com.weldazo.astroveda.R.id.home
            navController.setGraph(graph)
        }

        val appBarConfiguration = AppBarConfiguration(
            setOf(
                com.weldazo.astroveda.R.id.home, com.weldazo.astroveda.R.id.astrologersCallFragment,
                com.weldazo.astroveda.R.id.astrologersChatFragment, com.weldazo.astroveda.R.id.vedictools, com.weldazo.astroveda.R.id.profile
            ), drawerLayout = null
        )
    }

    /**
     * The double-press exit applies only when lastLandedPage is "home"; on any other page back
     * behaves normally. For example, two presses 1.5 s apart exit the app, while a second press
     * after 2 s only shows the toast again.
     */
    override fun onBackPressed() {
        if(prefs.lastLandedPage=="home") {
            if(doubleBackToExitPressedOnce) {
                super.onBackPressed()
                Utility.updateMixPanel("Exit", "from", "App")
                return
            }
            doubleBackToExitPressedOnce = true
            Toast.makeText(
                this,
                "Please click BACK again to exit", Toast.LENGTH_SHORT
            ).show()
            Handler().postDelayed({
                doubleBackToExitPressedOnce = false
            }, 2000)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * ViewModelProviders returns the same TwilioCallViewModel across configuration changes. The
     * factory wires it to the shared Retrofit apiService through ApiHelper.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(TwilioCallViewModel::class.java)
    }

    /**
     * Ends the chat whose request sk was saved. On success it builds a debit wallet transaction
     * from the saved amount, duration, rate and times and calls createWalletTransaction. That
     * chain then reaches upDateWalletTransaction, which removes the saved request.
     */
    private fun endChatApiCall(endChatPreferenceBean: EndChatPreferenceBean) {
        viewModel.endChatApiCall("endChat", endChatPreferenceBean.chatRequestSk).observe(this, object : Observer<Resource<EndChatResponse>> {
            override fun onChanged(t: Resource<EndChatResponse>?) {

                if (t != null) {
                    when (t.status) {
                        Status.SUCCESS -> {
                            // Setting this flag on success records that the chat is over. onResume
                            // also sets it on every resume.
                            prefs.isChatEnded = true
                            main_activity_progress.visibility = View.GONE
                            Toast.makeText(this@MainActivity, "Chat End Successfully", Toast.LENGTH_LONG).show()
                            // This local copy shadows the obj field and is parsed fresh, so the
                            // customer id comes from the latest saved login.
                            val obj = Gson().fromJson(
                                prefs.loginResponse,
                                LoginResponseBean::class.java
                            )
                            val walletTransactionsBean = SaveWalletTransactionsBean(
                                "wallet",
                                obj.login_detail.user_id,
                                endChatPreferenceBean.astrologerId,
                                "89asd89yasd8",
                                "chat",
                                endChatPreferenceBean.amountSpent.toInt(),
                                endChatPreferenceBean.minutesDuration.toDouble(),
                                endChatPreferenceBean.chatRate.toInt(),
                                endChatPreferenceBean.startDateTime,
                                endChatPreferenceBean.endDateTime,
                                "debit"
                            )
                            createWalletTransaction(walletTransactionsBean)
                        }
                        Status.LOADING -> {
                            main_activity_progress.visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            main_activity_progress.visibility = View.GONE
                            Toast.makeText(this@MainActivity, "ERROR", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows the rate dialog with three callbacks. Okay records the choice and starts
     * rateAppUpdate, which opens the store on success. Dismiss closes the dialog, and feedback
     * opens SupportActivity.
     */
    fun showRateAppDialog(user_id: String) {
        val rateAppFragment = RateAppFragment.newInstance()
        rateAppFragment.txtOkay = {
            try {
                Utility.updateMixPanel("Rate app button on popup clicked","Clicked",true)
                rateAppUpdate(user_id)
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            }
        }
        rateAppFragment.txtDismiss = {
            rateAppFragment.dismiss()
        }
        rateAppFragment.txtFeedback = {
            val intent = Intent(this@MainActivity, SupportActivity::class.java)
            startActivity(intent)
        }
        // The dialog is shown under ProfileFragment's tag.
        rateAppFragment.show(supportFragmentManager, ProfileFragment.TAG)


    }

    /**
     * Asks for a rating after a billed call. The duration, rate and astrologer come from the
     * stored call transaction, and the wallet sk and amount come from the wallet response.
     */
    fun showFeedbackAlert(minutesDuration: Double, chatRate: Int, astrologerId: String, customer_wallet_id: String, amount: String) {
        val obj = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        // The started-minute count is rounded up before multiplying by the rate. For example, 2.1
        // minutes at rate 10 gives 3 * 10 = 30, so the feedback dialog is shown. A zero duration
        // or a zero rate gives 0, and no feedback is asked.
        if (ceil(minutesDuration).toInt() * chatRate == 0) {
            return
        } else {

            // The amount is passed into the dialog together with its title and question.
            val oFragFeedBack = FeedbackDialogFragment.newInstance(
                "Call Ended",
                "How satisfied are you with astrologer?",amount
            )

            // Closing records the click in analytics and dismisses the dialog without sending a
            // review.
            oFragFeedBack.txtClose = {

                Utility.updateMixPanel("Cross Button clicked on Review Popup","Clicked",true)
                oFragFeedBack.dismiss()

            }
            // The callback receives the entered rating and comments. They go to analytics first,
            // then to the server as a review linked to the wallet entry sk returned for this call.
            oFragFeedBack.txtOkay = {

                var jsonObject =  JSONObject()
                jsonObject.put("Type", "Call")
                jsonObject.put("Star Rating", it.rating)
                jsonObject.put("Feedback", it.comments)
                Utility.mixpanel.track("Review Submitted", jsonObject)
                val submitRatingRequestBean = SubmitRatingRequestBean("review", obj.login_detail.user_id, astrologerId.toString(), it.rating, it.comments, customer_wallet_id)
                println("Clicked submit in Feedback popup")
                viewModel.updateRatingFeedback(submitRatingRequestBean).observe(this@MainActivity, object : Observer<Resource<SubmitRatingResponseBean>> {
                    override fun onChanged(t: Resource<SubmitRatingResponseBean>?) {
                        if (t != null) {
                            when (t.status) {
                                Status.SUCCESS -> {
                                    main_activity_progress.visibility = View.GONE
                                }
                                Status.LOADING -> {
                                    println("")
                                    main_activity_progress.visibility = View.VISIBLE
                                }
                                Status.ERROR -> {
                                    println("")
                                    main_activity_progress.visibility = View.GONE

                                }
                            }
                        }
                    }
                })
            }
            oFragFeedBack.show(
                supportFragmentManager,
                ProfileFragment.TAG
            )
        }
    }

    /**
     * Marks a scratch card or referral reward as used on the server. The reward overlay's progress
     * view is set to GONE for every status, including LOADING. On error the message, if any, is
     * shown in a snackbar on parent_Layout.
     */
    internal fun createScratchCardObserver(apiType: String, coupon_id: String, is_scratched: String, customer_id: String, start_date_time: String) {
        viewModel.upDateScratchCard(apiType, coupon_id, is_scratched, customer_id, start_date_time).observe(this, object : Observer<Resource<ScratchCardUpdateResponseBean>> {
            override fun onChanged(t: Resource<ScratchCardUpdateResponseBean>?) {
                if (t != null) {
                    when (t.status) {

                        Status.SUCCESS -> {
                            rewards_layout.findViewById<View>(R.id.reward_layout_progress).visibility = View.GONE
                        }

                        Status.LOADING -> {
                            rewards_layout.findViewById<View>(R.id.reward_layout_progress).visibility = View.GONE

                        }

                        Status.ERROR -> {
                            rewards_layout.findViewById<View>(R.id.reward_layout_progress).visibility = View.GONE
                            // A null error message shows no snackbar.
                            t.message?.let {
                                Utility.snackBar(
                                    this@MainActivity.parent_Layout,
                                    it
                                )
                            }


                        }

                    }
                }
            }

        })

    }

    /**
     * Builds a one-off Retrofit client with 60-second timeouts and a scalars converter. It
     * requests a token for this user's identity, and when a body arrives it stores the token in
     * accessToken and Prefs before registering for call invites.
     */
    private fun fetchVoiceAccessToken() {
        val obj = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        val logging = HttpLoggingInterceptor()
        // The response body is the access token, so it is kept out of the log
        logging.level = HttpLoggingInterceptor.Level.BASIC

        val client = OkHttpClient().newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .addNetworkInterceptor(logging)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(RetrofitBuilder.url(BaseUrl))
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(
                com.weldazo.astroveda.user.view.MainActivity.WebService::class.java
            )

        val map = HashMap<String, String>()
         // The identity is the user's email with every "@" replaced by "_"; all other characters
         // are kept.
         map["identity"] = obj.data.email.replace("@", "_")
        retrofit.getAccessToken(map)
            .enqueue(object : Callback<String> {

                override fun onResponse(call: Call<String>, response: Response<String>) {

                    // Retrofit returns a null body for unsuccessful responses, and the Elvis
                    // return then leaves accessToken unchanged and skips registration.
                    accessToken = response.body() ?: return
                    Log.v("access_tokeeennnnnn", "access token received")
                    Log.v("access_tokeeennnnnn", "" + response.message())
                    Log.v("access_tokeeennnnnn", "" + response.toString())
                    // The same token is also saved in Prefs as twilioAccessToken.
                    prefs.twilioAccessToken = response.body()!!.toString()
                    // Registration runs only here, after accessToken has been set, as
                    // registerForCallInvites requires.
                    registerForCallInvites()
                }

                // A failure only shows a toast; accessToken stays null and no registration takes
                // place.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    Toast.makeText(this@MainActivity, "Error Please try again", Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }


/**
 * Runs on every destroy, including those caused by configuration changes.
 */
override fun onDestroy() {
    super.onDestroy()
    Utility.flush()

}

    /**
     * Handles intents delivered to this running instance. A non-null intent_value extra overwrites
     * the field, and a null one keeps the previous value, so a later intent with other extras but
     * no value routes to the last screen again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The incoming intent is asserted non-null; only intents with extras are acted on.
        val extras = intent!!.extras
         if(extras != null){
        var value1 = extras.getString("intent_value")
        if(value1 != null) {
            intent_value = value1
        }
        Log.v("intent_value","some data on new intent"+value1)
            Log.v("intent_value",""+value1)
          // Re-reads the user so the daily insights update uses the latest saved user_id.
          if (intent_value.equals("daily_insights")) {
              obj = Gson().fromJson(
                  prefs.loginResponse,
                  LoginResponseBean::class.java
              )
              updateDailyInsights(obj.login_detail.user_id)
          }else if(intent_value.equals("call_screen")) {
              val navView: BottomNavigationView = findViewById(com.weldazo.astroveda.R.id.bttm_nav)

              val navController = findNavController(com.weldazo.astroveda.R.id.nav_host_fragment)

              var navHostFragment =
                  supportFragmentManager.findFragmentById(com.weldazo.astroveda.R.id.nav_host_fragment) as NavHostFragment

              NavigationUI.setupWithNavController(navView, navHostFragment.navController)
              val graph = navController.graph
              graph.startDestination = com.weldazo.astroveda.R.id.astrologersCallFragment
              navController.setGraph(graph)
              Log.v("nav_contr","check 3")

          }

      }

    }

    override fun onResume() {
        super.onResume()
        // Marks any chat as ended each time the activity returns to the foreground.
        prefs.isChatEnded = true
    }

    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges?) {
        // Acts only on a change from unsubscribed to subscribed; stateChanges is asserted
        // non-null.
        if (!stateChanges!!.getFrom().isSubscribed() && stateChanges.getTo().isSubscribed()
        ) { // OneSignal player id of this device
            stateChanges.getTo().getUserId()
        }
        // Every subscription change is logged, whatever its direction.
        Log.i("onOSPermissionChanged", "onOSPermissionChanged: $stateChanges")
    }
}
