/*
 * Sets up the app process: it starts the Facebook, Mixpanel and OneSignal SDKs, publishes itself
 * as a static singleton and creates the shared BasicChatClient. When a OneSignal notification is
 * tapped, its additionalData is read, "param" is saved to Prefs, and "mode" and "param" decide
 * whether MainActivity, WalletViewActivity or RefferEarnActivity opens. The error helpers join a
 * message with an ErrorInfo, show it as a long toast and log it through AnkoLogger. showToast
 * posts to the main looper, so any thread can call it.
 */
package com.weldazo.astroveda.user.view

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.weldazo.astroveda.user.view.chatModule.twilio.BasicChatClient
import com.weldazo.astroveda.user.view.profileModule.WalletViewActivity
import com.weldazo.astroveda.util.Prefs
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import com.twilio.chat.ErrorInfo
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.error

class MainApplication : Application(), AnkoLogger {

    /**
     * Assigned as the last step of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var basicClient: BasicChatClient

    /**
     * Built from instance on first access, so the first read must come after onCreate has set
     * instance.
     */
    val prefs: Prefs by lazy {
        Prefs(instance)
    }

    companion object {
        @get:JvmName("instanceField")
        lateinit var instance: MainApplication

        @JvmStatic
        fun getInstance() = instance
    }


    private val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

    override fun onCreate() {
        super.onCreate()
        FacebookSdk.sdkInitialize(applicationContext);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        AppEventsLogger.activateApp(this);
        // Set only after the Facebook calls; getInstance() or prefs used before this point throws.
        instance = this@MainApplication

        val TOKEN = "YOUR_MIXPANEL_TOKEN"
        MixpanelAPI.getInstance(applicationContext, TOKEN)

        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);


        FacebookSdk.setAutoLogAppEventsEnabled(true);


        // OneSignal Initialization
        OneSignal.initWithContext(this);
        val notificationReceiver = OneSignal.OSRemoteNotificationReceivedHandler { context, notificationReceivedEvent ->
            val data: OSNotification = notificationReceivedEvent.notification
            Log.v("notif_res", data.rawPayload.toString())
        }


        // Runs when the user taps a notification; routing depends only on the additionalData JSON.
        OneSignal.setNotificationOpenedHandler { result ->
            Log.v("notif_res", result.toString())
            var data = result.notification.additionalData
            if (data != null) {
                val prefs by lazy {
                    Prefs(instance)
                }
                Log.i("OSNotification", " " + data)
                // optString returns "" for a missing key, so an absent "param" stores "" in prefs
                // and matches neither screen key.
                var customkey = data.optString("param")
                var customMode = data.optString("mode")
                prefs.oneSignalNotif = customkey.toString()
                // Mode is checked first: mode "fragment" with param "wallet_screen" opens
                // MainActivity with "wallet_screen" as the "intent_value" extra, not
                // WalletViewActivity.
                if (customMode.equals("fragment")) {
                    var intent = Intent(applicationContext, MainActivity::class.java)
                    // NEW_TASK is needed because the start comes from the Application context;
                    // CLEAR_TASK discards the existing task stack.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("intent_value", customkey)
                    startActivity(intent)
                } else if (customkey.equals("wallet_screen")) {
                    var intent = Intent(applicationContext, WalletViewActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    startActivity(intent)
                } else if (customkey.equals("refer_screen")) {
                    var intent = Intent(applicationContext, RefferEarnActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }


            }
        }
        OneSignal.setAppId(ONESIGNAL_APP_ID)


        val applicationContext: Context = applicationContext
        basicClient = BasicChatClient(applicationContext)
    }


    fun showError(error: ErrorInfo) {
        showError("Something went wrong", error)
    }

    fun showError(message: String, error: ErrorInfo) {
        showToast(formatted(message,error), Toast.LENGTH_LONG)
        logErrorInfo(message, error)
    }

    fun logErrorInfo(message:String, error: ErrorInfo) = this.error {formatted(message, error)}

    /**
     * For example, ("Something went wrong", e) gives "Something went wrong. " followed by
     * e.toString().
     */
    private fun formatted(message: String, error: ErrorInfo): String =
            String.format("%s. %s", message, error.toString())



    /**
     * Gives Java callers an extra overload without duration, which uses LENGTH_SHORT.
     */
    @JvmOverloads
    fun showToast(text:String, duration: Int = Toast.LENGTH_SHORT) {
        val tag = loggerTag
        // The text is written to logcat only when loggerTag is loggable at DEBUG.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, text)
        }
        // Toasts must be shown from the main thread, so this posts there; the toast appears later,
        // not before this method returns.
        Handler(Looper.getMainLooper()).post {
            val toast = Toast.makeText(this.applicationContext, text, duration)
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0)
            toast.show()
        }
    }

}
