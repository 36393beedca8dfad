/*
 * Runs one voice call screen built on the Twilio Voice SDK. It either places an outgoing call to
 * the astrologer passed in PROFILE_DATA, or shows and answers an incoming CallInvite that arrives
 * by launch intent, onNewIntent or local broadcast. Control goes from onCreate through the
 * microphone check to retrieveAccessToken and initiateCall, or from handleIncomingCallIntent to
 * answer, and every call event then reaches the single shared Call.Listener. Once connected, a
 * chronometer measures billable time, and for outgoing calls a CountDownTimer sized from the
 * wallet balance hangs up when funds run out. On disconnect the duration is priced and stored in
 * Prefs as a pending transaction, which outgoing calls also send through TwilioCallViewModel.
 * Flags such as is_connected, isDisconnected, wallet_ended and isCallEndedByButton carry state
 * between the listener, the lifecycle callbacks and these network results.
 */
package com.weldazo.astroveda.user.view.callModule.twilio

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.AstrologerData
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.SaveWalletTransactionNewRequestBean
import com.weldazo.astroveda.user.data.bean.SaveWalletTransactionsBean
import com.weldazo.astroveda.user.data.bean.UpdateStatusRequestBean
import com.weldazo.astroveda.user.data.bean.UpdateWalletResponsebean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.FeedbackDialogFragment
import com.weldazo.astroveda.user.view.HoroscopeDialogFragment
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.MyCustomDialogFragment
import com.weldazo.astroveda.user.view.SingleButtonDialogFragment
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.view.profileModule.WalletViewActivity
import com.weldazo.astroveda.user.viewModel.TwilioCallViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.MediaPlayerUtil
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.ConnectOptions
import com.twilio.voice.Voice

import kotlinx.android.synthetic.main.activity_twilio_call.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds all call state in fields. One instance handles one call, and onResume closes the screen
 * once isDisconnected has been set.
 */
class TwilioCallActivity : AppCompatActivity() {

    // Twilio access token read from preferences
    private var accessToken: String? = null
    /**
     * Both are set as yyyy-MM-dd HH:mm:ss in the default locale: the start in onConnected, the end
     * in onDisconnected or onStop. The transaction builders dereference both with !!, so they only
     * run on paths gated by is_connected.
     */
    private var startDateTime: String? = null
    private var endDateTime: String? = null

    /**
     * Becomes true in onConnected. onDisconnected and onStop bill only when it is set; otherwise
     * an unanswered call can be reported as missed.
     */
    var is_connected = false


    companion object {

        /**
         * onRequestPermissionsResult matches this code to recognise the microphone request.
         */
        private const val MIC_PERMISSION_REQUEST_CODE = 1
        private const val TAG = "VoiceActivity"

        /**
         * Builds an Accept/Reject dialog whose message combines the invite's from value with the
         * caller's verification flag. The given listeners decide what each button does, and
         * showing the dialog is left to the caller.
         */
        fun createIncomingCallDialog(
                context: Context?,
                callInvite: CallInvite,
                answerCallClickListener: DialogInterface.OnClickListener?,
                cancelClickListener: DialogInterface.OnClickListener?
        ): AlertDialog {
            val alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setIcon(R.drawable.ic_call_black_24dp)
            alertDialogBuilder.setTitle("Incoming Call")
            alertDialogBuilder.setPositiveButton("Accept", answerCallClickListener)
            alertDialogBuilder.setNegativeButton("Reject", cancelClickListener)
            val from = callInvite.from
            val caller = callInvite.callerInfo
            val body = "$from is calling with ${caller.isVerified} status"
            alertDialogBuilder.setMessage(body)
            return alertDialogBuilder.create()
        }

        /**
         * Builds a non-cancelable dial dialog holding an EditText with id contact.
         * callClickListener later reads that field back from the dialog to fill the to parameter.
         */
        private fun createCallDialog(
                callClickListener: DialogInterface.OnClickListener,
                cancelClickListener: DialogInterface.OnClickListener,
                activity: Activity
        ): AlertDialog {
            val alertDialogBuilder = AlertDialog.Builder(activity)
            alertDialogBuilder.setIcon(R.drawable.ic_call_black_24dp)
            alertDialogBuilder.setTitle("Call")
            alertDialogBuilder.setPositiveButton("Call", callClickListener)
            alertDialogBuilder.setNegativeButton("Cancel", cancelClickListener)
            alertDialogBuilder.setCancelable(false)
            val dialogView: View = LayoutInflater.from(activity)
                    .inflate(
                            R.layout.dialog_call, activity.findViewById(android.R.id.content), false)
            val contact: EditText = dialogView.findViewById(R.id.contact)
            contact.setHint(R.string.callee)
            alertDialogBuilder.setView(dialogView)
            return alertDialogBuilder.create()
        }
    }

    /**
     * Filled from the invite's custom parameters on an incoming call, or by initiateCall on an
     * outgoing one. An empty tracking_id makes updateServer use the older wallet endpoint.
     */
    var customer_id = ""
    var tracking_id = ""

    /**
     * The setup order matters. The view model, notificationManager, receiver and AudioSwitch must
     * all exist before handleIncomingCallIntent runs, because an action such as ACTION_ACCEPT
     * answers at once and the listener then uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_twilio_call)
        // The astrologer profile is what outgoing calls dial. The outgoing and missed/declined
        // paths dereference it with !!, so they need this extra.
        profileData = intent.getSerializableExtra("PROFILE_DATA") as AstrologerData?
        isOutGoingCall = intent.getBooleanExtra("OUTGOING_CALL", false)

        // Lets the call screen show over the lock screen, wake the display and keep it on for the
        // whole call.
        window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

        // Loads the animated loader into the callProgress overlay once. The network callbacks
        // below only toggle that overlay's visibility.
        val requestBuilder = Glide
                .with(this)
                .load(R.raw.loader_gif)
                .apply(RequestOptions())

        requestBuilder.into(
                object : DrawableImageViewTarget(findViewById<View>(R.id.callProgress).findViewById(R.id.custom_loader)) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)
                    }
                })
        // Read the app version
        try {
            val manager = packageManager
            val info = manager.getPackageInfo(
                    packageName, 0)
            val version = info.versionName
            // Only the version code is kept. If the package lookup fails, the exception is printed
            // and versionCode stays 0.
            versionCode = info.versionCode
            Log.v("app_version", "version name---$version")
            Log.v("app_version", "version code---$versionCode")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // loginResponseBean and obj are parsed from the same stored login JSON. saveData later
        // replaces obj with a copy holding the new balance.
        loginResponseBean = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        // Marks the user as engaged in Prefs as soon as the call screen opens.
        prefs.isEngaged = true
        setupViewModel()
        val gson = Gson()
        obj = gson.fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        /*
         * Bind button click events
         */
        imgEndCall.setOnClickListener { endCallClickListener() }
        imgMute.setOnClickListener(muteActionFabClickListener())
        imgBtnSpeaker.setOnClickListener { showAudioDevices() }
        imgAccept.setOnClickListener { acceptCallClick() }
        imgRejectCall.setOnClickListener { rejectCallClick() }
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        voiceBroadcastReceiver = VoiceBroadcastReceiver()
        registerReceiver()
        // AudioSwitch is created and started here, but routing is only activated in onConnected
        // and deactivated on failure or disconnect.
        audioSwitch = AudioSwitch(applicationContext)

        // Route the volume keys to the call stream while this screen is shown
        savedVolumeControlStream = volumeControlStream
        // The old stream is saved first so that onDestroy can restore it.
        volumeControlStream = AudioManager.STREAM_VOICE_CALL

        // Start listening for audio device changes
        audioSwitch.start { _, device ->
            updateAudioDeviceIcon(device)
        }

        // Runs before the permission check, so the caller's name and picture appear even while
        // microphone access is still pending.
        handleIncomingCallIntent(intent)

        // Without RECORD_AUDIO the call flow continues later from onRequestPermissionsResult or
        // onActivityResult instead of from here.
        if (!checkPermissionForMicrophone()) {
            requestPermissionForMicrophone()
        } else {
            retrieveAccessToken()
        }
    }

    /**
     * Shows the in-call controls. It is used for outgoing calls and again once an incoming call is
     * accepted or connects.
     */
    private fun setOutGoingCallUI() {
        incomingCallUI.visibility = View.GONE
        outgoingCallUI.visibility = View.VISIBLE
    }

    /**
     * Shows the accept/reject controls for a ringing incoming call.
     */
    private fun setIncomingCallUI() {
        textDialing.text = "Calling"
        outgoingCallUI.visibility = View.GONE
        incomingCallUI.visibility = View.VISIBLE
    }

    /**
     * A new intent delivered to the open activity goes through the same action handling as the
     * launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIncomingCallIntent(intent)
    }

    /**
     * Back never closes the screen directly; showAlert asks for confirmation first.
     */
    override fun onBackPressed() {
        showAlert()
    }

    /*
     * Twilio Voice SDK call listener
     */
    private fun callListener(): Call.Listener {
        // The callListener field holds a single instance, shared by outgoing connects and accepted
        // invites. isOutGoingCall decides which branch each callback takes.
        return object : Call.Listener {
            // Emitted while the callee is being alerted of the call

            override fun onRinging(call: Call) {
                Log.d(TAG, "Ringing")
                // Starts the ringing sound. It is stopped again on connect, on failure and on
                // disconnect.
                MediaPlayerUtil.getInstance(applicationContext).playRinging(applicationContext, true, false)
                if (isOutGoingCall) {
                    // Only the caller side reports status here, keyed by the astrologer's sk.
                    updateUserStatus()
                }
            }

            override fun onConnectFailure(call: Call, error: CallException) {
                MediaPlayerUtil.getInstance(this@TwilioCallActivity).stopRinging(10)
                audioSwitch.deactivate()
                Log.d(TAG, "Connect failure")
                val message = String.format(
                        Locale.US,
                        "Call Error: %d, %s",
                        error.errorCode,
                        error.message
                )

                // Declined and missed calls are reported only when no expert is logged in
                if (!prefs.isExpertLoggedIn) {
                    // Only two codes lead to a report: 31486 shows a toast and is sent as
                    // declined, and 31603 is sent as missed. Any other code is only logged. Each
                    // report closes the screen once the server call succeeds.
                    when (error.errorCode) {
                        31486 -> {
                            Utility.updateMixPanel("Call not accepted", "clicked", true)
                            Toast.makeText(this@TwilioCallActivity, "Expert rejects your call", Toast.LENGTH_LONG).show()
                            updateMissedDeclineStatus(
                                    "update_call",
                                    obj.login_detail.user_id,
                                    profileData!!.sk,
                                    "declined"
                            )
                        }
                        31603-> {
                            updateMissedDeclineStatus(
                                    "update_call",
                                    obj.login_detail.user_id,
                                    profileData!!.sk,
                                    "missed"
                            )
                        }
                    }
                }
                Log.e(TAG, message)
            }

            // Called once the call has been answered

            override fun onConnected(call: Call) {
                // Billing starts here. Ringing stops, the chronometer restarts from zero and
                // AudioSwitch takes over routing. The receiving side shows Billing, while the
                // caller hides the status text.
                MediaPlayerUtil.getInstance(this@TwilioCallActivity).stopRinging(8)
                if (!isOutGoingCall) {
                    textDialing.text = "Billing"
                } else {
                    textDialing.visibility = View.INVISIBLE
                }
                chronometer.visibility = View.VISIBLE
                chronometer.base = SystemClock.elapsedRealtime()
                chronometer.start()
                audioSwitch.activate()
                setOutGoingCallUI()
                Utility.initMixPanel(this@TwilioCallActivity)
                Utility.initFacebookAd(this@TwilioCallActivity)
                if (isOutGoingCall) {
                    Utility.updateMixPanel("Call Started", "Call Started", true)
                } else {
                    Utility.updateMixPanel("Call accepted by expert", "Call Accepted", true)
                }
                // From this point, disconnects and onStop treat the call as billable.
                is_connected = true
                Log.d(TAG, "Connected")
                // Stored for accepted invites too, so disconnect() can end either kind of call.
                activeCall = call
                // This start time goes into every transaction record built later.
                startDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().time)
                if (isOutGoingCall) {
                    // The caller side tells the server that the astrologer accepted.
                    val request = UpdateStatusRequestBean("astrologer_call_accept", profileData!!.sk)
                    UpdateAstrologerSTatus(request)
                    // The timer length is balance divided by per-minute rate. For example,
                    // wallet_amount 25 and call_rate 10 give 2.5 minutes, which is 2.5 × 60 × 1000
                    // = 150000 ms. wallet_amount must parse as a float and call_rate as an
                    // integer, or this throws.
                    val wallet_amount = java.lang.Float.parseFloat(obj.data.wallet_amount!!)
                    // t is only logged. It is computed with Long division, so the same inputs log
                    // 25 / 10 = 2 minutes, which is 120000.
                    val t = wallet_amount.toLong() / Integer.parseInt(profileData!!.call_rate) * 60 * 1000
                    Log.v("timer_count", "" + t)
                    val time = (wallet_amount / Integer.parseInt(profileData!!.call_rate) * 60 * 1000).toLong()
                    // Starts the countdown that ends the call when the balance is used up.
                    WalletCountDown(time)
                }
                chronometer.visibility = View.VISIBLE
                chronometer.base = SystemClock.elapsedRealtime()
                chronometer.start()

            }

            /**
             * Pauses the visible timer and remembers how far it had run, stored as a negative
             * offset.
             */
            override fun onReconnecting(call: Call, callException: CallException) {
                Log.d(TAG, "onReconnecting")
                chronometer.visibility = View.INVISIBLE
                textDialing.visibility = View.VISIBLE
                textDialing.text = "Reconnecting"
                // For example, a base of 1000 and a current time of 61000 store -60000.
                timeWhenStopped = chronometer.base - SystemClock.elapsedRealtime()
                chronometer.stop()
            }

            /**
             * Resumes from the stored offset so the reconnect gap is not counted. With -60000 the
             * new base is now minus 60000, so the timer shows 1:00 and continues. onDisconnected
             * bills from this same base, so the gap is also not charged.
             */
            override fun onReconnected(call: Call) {
                Log.d(TAG, "onReconnected")
                textDialing.visibility = View.VISIBLE
                textDialing.text = "Reconnected"
                textDialing.visibility = View.INVISIBLE
                chronometer.visibility = View.VISIBLE
                chronometer.base = SystemClock.elapsedRealtime() + timeWhenStopped
                chronometer.start()

            }

            /**
             * Records the end time, releases audio and computes the duration from the chronometer
             * base. It then bills, logs or reports a missed call depending on is_connected,
             * isOutGoingCall and the logged-in role.
             */
            override fun onDisconnected(call: Call, error: CallException?) {
                MediaPlayerUtil.getInstance(this@TwilioCallActivity).stopRinging(9)
                // Lets onResume close the screen if the call ended while it was in the background.
                // It also stops onStop from saving another pending record.
                isDisconnected = true
                endDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().time)
                audioSwitch.deactivate()
                Log.d(TAG, "Disconnected")
                if (error != null) {
                    val message = String.format(
                            Locale.US,
                            "Call Error: %d, %s",
                            error.errorCode,
                            error.message
                    )
                    Log.e(TAG, message)
                    Snackbar.make(coordinator_layout, message, Snackbar.LENGTH_LONG)
                            .show()
                }
                // Time is measured from onConnected minus any reconnect gaps. For example, 125000
                // ms gives minutesDuration 2.083, seconds 125 and minutes 2.083.
                var duration: Double = (SystemClock.elapsedRealtime() - chronometer.base).toDouble()
                minutesDuration = duration / (1000 * 60)

                //variables for showing to user
                var seconds: Double = duration / 1000
                var minutes: Double = seconds / 60
                Log.v("check_change", "Minutes---$minutes")

                // Keeps only the part past whole minutes, so 125 % 60 gives 5.
                var displaySeconds = seconds % 60
                Log.v("check_change", "Seconds---$displaySeconds")

                //variables for deducting from wallet
                seconds = kotlin.math.floor(displaySeconds)
                minutes = kotlin.math.floor(minutes)
                Log.v("change_check", "Seconds After floor---$seconds")
                Log.v("change_check", "Minutes After floor---$minutes")
                Log.v("change_check", "Minutes Duration total---$minutesDuration")

                chronometer.stop()
                chronometer.visibility = View.INVISIBLE
                textDialing.visibility = View.VISIBLE
                textDialing.text = "Call Ended"
                // The timer only exists once an outgoing call has connected, hence the lateinit
                // check. Cancelling it keeps onFinish from firing after the call has already
                // ended.
                if (this@TwilioCallActivity::wallet_count_down.isInitialized)
                    wallet_count_down.cancel()
                if (is_connected) {
                    if (isOutGoingCall) {
                        // On the caller side, pricing and sending both happen in updateServer.
                        updateServer(minutes, seconds)
                    } else {
                        // The receiving side bills whole started minutes at the logged-in
                        // account's own call_rate. For example, 2.083 minutes rounds up to 3, and
                        // 3 × 10 = 30.
                        val callAmountSpent = Math.ceil(minutesDuration).toInt() * Integer.parseInt(loginResponseBean!!.data.call_rate!!)
                        Utility.initMixPanel(this@TwilioCallActivity)
                        // isCallEndedByButton marks the local party as the one who hung up; on
                        // this side that is logged as the expert.
                        if (isCallEndedByButton) {
                            Utility.getMixpanel().trackMap("Call Ended (associated with expert)", listOfNotNull(
                                    "Call Duration" to minutesDuration,
                                    "Amount Spent" to callAmountSpent,
                                    "Expert Name" to loginResponseBean!!.data.full_name,
                                    "By" to "Expert"
                            ).toMap())
                        } else {
                            Utility.getMixpanel().trackMap("Call Ended (associated with expert)", listOfNotNull(
                                    "Call Duration" to minutesDuration,
                                    "Amount Spent" to callAmountSpent,
                                    "Expert Name" to loginResponseBean!!.data.full_name,
                                    "By" to "User"
                            ).toMap())
                        }

                        // This side only stores the transaction in Prefs as a pending record;
                        // nothing is sent before the screen closes.
                        if (!tracking_id.equals("")) {
                            prefs.callTransactionBean = Gson().toJson(
                                            SaveWalletTransactionNewRequestBean(
                                                    "saveTransactionWalletNew",
                                                    customer_id,
                                                    loginResponseBean!!.login_detail.user_id,
                                                    "call",
                                                    tracking_id,
                                                    "YOUR_WALLET_TOKEN",
                                                    callAmountSpent.toString(),
                                                    loginResponseBean!!.data.call_rate.toString(),
                                                    minutesDuration.toString(),
                                                    startDateTime!!,
                                                    endDateTime!!

                                            )
                                    )
                        }
                        finish()
                    }
                } else if (!prefs.isExpertLoggedIn) {
                    updateMissedDeclineStatus(
                            "update_call",
                            obj.login_detail.user_id,
                            profileData!!.sk,
                            "missed"
                    )
                }
            }

            override fun onCallQualityWarningsChanged(
                    call: Call,
                    currentWarnings: MutableSet<Call.CallQualityWarning>,
                    previousWarnings: MutableSet<Call.CallQualityWarning>
            ) {
                // The split below only runs when more than one warning was active before;
                // otherwise both sets are logged as received.
                if (previousWarnings.size > 1) {
                    // The copy must be taken before currentWarnings is trimmed. For example, with
                    // previous {A, B} and current {B, C}, the intersection is {B}. Current then
                    // becomes {C}, the newly raised warnings, and previous becomes {A}, the
                    // cleared ones.
                    val intersection: MutableSet<Call.CallQualityWarning> = HashSet(currentWarnings)
                    currentWarnings.removeAll(previousWarnings)
                    intersection.retainAll(previousWarnings)
                    previousWarnings.removeAll(intersection)
                }
                val message = String.format(
                        Locale.US,
                        "Newly raised warnings: $currentWarnings Clear warnings $previousWarnings"
                )
                Log.e(TAG, message)
            }
        }
    }

    /**
     * Read from the OUTGOING_CALL extra in onCreate. It chooses caller or receiver behaviour in
     * the listener, onStop and retrieveAccessToken.
     */
    private var isOutGoingCall = false
    /**
     * Set only by endCallClickListener, before it disconnects, so the disconnect callback can tell
     * which party ended the call.
     */
    var isCallEndedByButton = false

    /*
     * Reads the stored Twilio access token, then places the outgoing call
     * or shows the incoming call screen
     */
    private fun retrieveAccessToken() {
        // The token comes from Prefs, and this same method then places the outgoing call or shows
        // the ringing screen. It runs after the microphone check, after a permission grant, and on
        // ACTION_FCM_TOKEN.
        accessToken = prefs.twilioAccessToken
        if (isOutGoingCall) {
            setOutGoingCallUI()
            textAstrologerName.text = profileData?.full_name ?: "Astrologer"
            Glide.with(this@TwilioCallActivity).load(profileData?.profile_image)
                    .placeholder(R.drawable.ic_placeholder_rounded).error(R.drawable.ic_placeholder_rounded).into(centerImage)
            //call astrologer
            initiateCall((profileData!!.email).replace("@", "_"), profileData?.full_name
                    ?: "User")
        } else {
            setIncomingCallUI()
        }
    }

    /**
     * Re-registers the receiver dropped in onPause. If the call ended while the screen was away,
     * the screen closes at once.
     */
    override fun onResume() {
        super.onResume()
        Log.v("life_cycle", "TwilioCall---------OnResume")
        registerReceiver()
        if (isDisconnected)
            finish()
    }

    /**
     * Broadcasts are only received while the screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver()
    }

    /**
     * When a connected outgoing call goes to the background, a pending transaction for the time so
     * far is saved to Prefs, and the call itself keeps running. For example, 90 s at rate 10
     * rounds up to 2 minutes and saves 20.
     */
    override fun onStop() {
        super.onStop()
        Log.v("life_cycle", "onStop")
        if (is_connected && !isDisconnected) {
            if (isOutGoingCall) {
                minutesDuration = (SystemClock.elapsedRealtime() - chronometer.base).toDouble() / (1000 * 60)
                val callAmountSpent = (Math.ceil(minutesDuration).toInt() * Integer.parseInt(profileData?.call_rate!!))
                endDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().time)
                prefs.callTransactionBean = Gson().toJson(SaveWalletTransactionNewRequestBean("saveTransactionWalletNew", customer_id, profileData!!.sk, "call", tracking_id, "YOUR_WALLET_TOKEN", callAmountSpent.toString(), profileData!!.call_rate.toString(), minutesDuration.toString(), startDateTime!!, endDateTime!!))
            }
        }
    }

    /**
     * Closing the screen also hangs up. Stopping AudioSwitch and restoring the volume stream undo
     * what onCreate set up.
     */
    override fun onDestroy() {
        Log.v("life_cycle", "onDestroy")
        /*
         * Tear down audio management and restore previous volume stream
         */
        disconnect()
        Log.v("life_cycle", "onDestroy")
        MediaPlayerUtil.getInstance(this).stopRinging(11)
        audioSwitch.stop()
        volumeControlStream = savedVolumeControlStream
        SoundPoolManager.getInstance(this).release()
        super.onDestroy()
    }

    /**
     * Created once when the activity is constructed and passed to every connect and accept, so all
     * call events reach the same handlers.
     */
    private var callListener = callListener()
    private var activeCall: Call? = null
    private var activeCallInvite: CallInvite? = null
    /**
     * The notification id from the intent, 0 if absent. It is cancelled when the call is answered.
     */
    private var activeCallNotificationId = 0
    /**
     * Built at construction from the application instance, so it can be used before onCreate.
     */
    var prefs: Prefs = Prefs(MainApplication.getInstance())
    private lateinit var voiceBroadcastReceiver: VoiceBroadcastReceiver
    lateinit var obj: LoginResponseBean
    /**
     * Holds whichever dialog was last created through it. Callers check isShowing before
     * dismissing it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Set in answer(). After a permission grant it makes the flow accept the invite instead of
     * placing an outgoing call.
     */
    var isIncommig: Boolean = false
    var loginResponseBean: LoginResponseBean? = null
    /**
     * Set when the wallet countdown finishes. It switches updateServer to bill the whole balance
     * and suppresses the feedback dialog.
     */
    var wallet_ended = false
    var profileData: AstrologerData? = null
    /**
     * Request code for the app settings screen opened from showAlertAccess.
     */
    private val ASKING_PERMISSION_SETTING_CODE = 89998
    private lateinit var notificationManager: NotificationManager
    /**
     * Guards against registering twice, since both onCreate and onResume register the receiver.
     */
    private var isReceiverRegistered = false
    private var savedVolumeControlStream = 0
    private lateinit var audioSwitch: AudioSwitch
    internal lateinit var viewModel: TwilioCallViewModel
    var versionCode = 0
    /**
     * Assigned only in WalletCountDown, so it stays uninitialized for incoming calls and for
     * outgoing calls that never connect.
     */
    lateinit var wallet_count_down: CountDownTimer
    private var durationToDeduct: Double = 0.0
    private var isDisconnected = false
    /**
     * Fractional minutes, written in onDisconnected, onStop or updateServer and read again by
     * showFeedbackAlert.
     */
    private var minutesDuration = 0.0
    /**
     * Reused across connects. callClickListener overwrites only to and keeps the earlier entries.
     */
    private var params: HashMap<String, String> = HashMap<String, String>()
    /**
     * The negative offset stored in onReconnecting.
     */
    var timeWhenStopped: Long = 0


    /**
     * Only intents that carry an action are handled. The invite and notification id are re-read
     * from each such intent, so a broadcast without the invite extra sets activeCallInvite to
     * null.
     */
    private fun handleIncomingCallIntent(intent: Intent?) {
        if (intent != null && intent.action != null) {
            val action = intent.action
            activeCallInvite = intent.getParcelableExtra("INCOMING_CALL_INVITE")
            activeCallNotificationId = intent.getIntExtra("INCOMING_CALL_NOTIFICATION_ID", 0)


            if (activeCallInvite != null) {
                val callerName = activeCallInvite!!.customParameters["caller_first_name"]
                val profilePic = activeCallInvite!!.customParameters["profile_pic"]
                // These ids tie the later transaction record to the caller's tracking and customer
                // ids.
                tracking_id = java.lang.String.valueOf(activeCallInvite!!.customParameters["tracking_id"])
                customer_id = java.lang.String.valueOf(activeCallInvite!!.customParameters["customer_id"])


                // Caller identities arrive as client:first_last and are shown as first last.
                textAstrologerName.text = callerName?.replace("client:", "")?.replace("_", " ")

                val options = RequestOptions()
                options.placeholder(R.drawable.ic_placeholder_rounded)
                options.error(R.drawable.ic_placeholder_rounded)
                Glide.with(this@TwilioCallActivity).setDefaultRequestOptions(options).load(profilePic).into(centerImage)

            }
            if (action != null) {
                // ACTION_ACCEPT and ACTION_INCOMING_CALL_NOTIFICATION are missing from the
                // broadcast filter, so they only arrive through onCreate or onNewIntent.
                when (action) {
                    "ACTION_INCOMING_CALL_NOTIFICATION" -> {
                        showIncomingCallOptions()
                    }
                    "ACTION_INCOMING_CALL" -> handleIncomingCall()
                    "ACTION_CANCEL_CALL", "ACTION_REJECT" -> handleCancel()
                    "ACTION_FCM_TOKEN" -> retrieveAccessToken()
                    "ACTION_ACCEPT" -> answer()
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Below API 26 the options are always shown; from API 26 on, only while the process is at
     * least started.
     */
    private fun handleIncomingCall() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            showIncomingCallOptions()
        else if (isAppVisible()) {
            showIncomingCallOptions()
        }
    }

    /**
     * Re-reads the invite from the activity's own intent, not from the broadcast. disconnect only
     * ends an active call, and the screen closes either way.
     */
    private fun handleCancel() {
        Utility.updateMixPanel("Call request Denied", "clicked", true)
        MediaPlayerUtil.getInstance(this).stopRinging(12)
        if (intent != null && intent.action != null) {
            activeCallInvite = intent.getParcelableExtra("INCOMING_CALL_INVITE")
            /*
             * Disconnect the call
             */
            disconnect()
        }
        finish()
    }

    /*
     * Register the receiver for broadcasts
     */
    private fun registerReceiver() {
        if (!isReceiverRegistered) {

            val intentFilter = IntentFilter()

            intentFilter.addAction("ACTION_INCOMING_CALL")
            intentFilter.addAction("ACTION_CANCEL_CALL")
            intentFilter.addAction("ACTION_FCM_TOKEN")
            intentFilter.addAction("ACTION_REJECT")

            // Uses the app-local broadcast bus, so only broadcasts sent through
            // LocalBroadcastManager in this process arrive.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    voiceBroadcastReceiver,
                    intentFilter
            )
            isReceiverRegistered = true
        }
    }

    /*
   * Unregister the receiver
   */
    private fun unregisterReceiver() {
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(voiceBroadcastReceiver)
            isReceiverRegistered = false
        }
    }

    /**
     * Checks the action again and passes matching intents to handleIncomingCallIntent, so
     * broadcasts and launch intents share one path.
     */
    private inner class VoiceBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == "ACTION_INCOMING_CALL" || action == "ACTION_CANCEL_CALL" || action == "ACTION_FCM_TOKEN" || action == "ACTION_REJECT") {
                handleIncomingCallIntent(intent)
            }
        }
    }

    /**
     * Switches to the in-call controls at once. Accepting is left to
     * IncomingCallNotificationService, which gets ACTION_ACCEPT with the invite and notification
     * id.
     */
    private fun acceptCallClick() {
        setOutGoingCallUI()
        Log.d(TAG, "Clicked accept")
        val acceptIntent = Intent(applicationContext, IncomingCallNotificationService::class.java)
        acceptIntent.action = "ACTION_ACCEPT"
        acceptIntent.putExtra("INCOMING_CALL_INVITE", activeCallInvite)
        acceptIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", activeCallNotificationId)
        Log.d(TAG, "Clicked accept startService")
        startService(acceptIntent)
    }

    /**
     * Asks the service to reject only when an invite is held; the screen closes in any case.
     */
    private fun rejectCallClick() {
        MediaPlayerUtil.getInstance(this).stopRinging(13)
        if (activeCallInvite != null) {
            val rejectIntent = Intent(this@TwilioCallActivity, IncomingCallNotificationService::class.java)
            rejectIntent.action = "ACTION_REJECT"
            rejectIntent.putExtra("INCOMING_CALL_INVITE", activeCallInvite)
            startService(rejectIntent)
        }
        finish()

    }


    // Accepts the incoming call from the dialog
    private fun answerCallClickListener(): DialogInterface.OnClickListener {
        // Does the same as acceptCallClick but leaves the UI unchanged.
        return DialogInterface.OnClickListener { dialog, which ->

            Log.d(TAG, "Clicked accept")
            val acceptIntent = Intent(applicationContext, IncomingCallNotificationService::class.java)
            acceptIntent.action = "ACTION_ACCEPT"
            acceptIntent.putExtra("INCOMING_CALL_INVITE", activeCallInvite)
            acceptIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", activeCallNotificationId)
            Log.d(TAG, "Clicked accept startService")
            startService(acceptIntent)
        }
    }

    // Places a call to the contact entered in the dialog
    private fun callClickListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            // Place a call
            val contact = (dialog as AlertDialog)
                    .findViewById<View>(R.id.contact) as EditText
            // Only to changes; from, callerId and the other earlier entries stay in params.
            // accessToken must be set, and alertDialog must hold this dialog.
            params["to"] = contact.text.toString()
            val connectOptions = ConnectOptions.Builder(accessToken!!)
                    .params(params)
                    .build()
            activeCall = Voice.connect(this@TwilioCallActivity, connectOptions, callListener)
            alertDialog!!.dismiss()
        }
    }

    /**
     * Builds the connect parameters from the logged-in account and the callee identity, then
     * connects only if the microphone is granted. Otherwise the permission result calls
     * retrieveAccessToken, which comes back here.
     */
    private fun initiateCall(callTo: String, callerName: String) {

        // Spaces become underscores, matching the underscore-to-space display on the receiving
        // side.
        val caller_name_for_child = loginResponseBean?.data?.full_name!!.replace(" ", "_")

        // Each attempt gets a new tracking_id, the current time in milliseconds.
        tracking_id = System.currentTimeMillis().toString()
        Log.v("tracking_id", "" + tracking_id)


        // The caller identity follows the same @ to _ rule as the callee.
        val replace = loginResponseBean?.data?.email!!.replace("@", "_")
        val client = replace

        params["from"] = client
        params["callerId"] = client
        params["answerOnBridge"] = true.toString()

        params["caller_first_name"] = caller_name_for_child
        // Sends profile_image unless it is null, the literal string null or empty; otherwise
        // profile_pic is sent.
        if (obj.data?.profile_image != null && !obj.data?.profile_image!!.equals("null") && !obj.data?.profile_image!!.equals("")) {
            params["profile_pic"] = obj.data!!.profile_image
        } else {
            params["profile_pic"] = obj.data!!.profile_pic
        }

        customer_id = loginResponseBean!!.login_detail.user_id
        params["tracking_id"] = "" + tracking_id
        params["customer_id"] = "" + customer_id

        params["to"] = callTo
        params["answerOnBridge"] = true.toString()

        // Logged before the permission check, so it records attempts even when the connect waits
        // for permission.
        Utility.getMixpanel().trackMap("Call Initiated by User",
                listOfNotNull(
                        "From" to "home",
                        "Balance" to loginResponseBean!!.data.wallet_amount,
                        "Expert Rate" to profileData!!.call_rate,
                        "Tracking id" to tracking_id
                ).toMap())
        // accessToken must be non-null; retrieveAccessToken sets it before calling here.
        val connectOptions = ConnectOptions.Builder(accessToken!!)
                .params(params)
                .build()
        // Provide a CallListener to handle call events.
        if (!checkPermissionForMicrophone()) {
            requestPermissionForMicrophone()
        } else {
            activeCall = Voice.connect(this@TwilioCallActivity, connectOptions, callListener)
        }


    }

    /*
   * Rejects the incoming call from the dialog
   */
    private fun cancelCallClickListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            MediaPlayerUtil.getInstance(this).stopRinging(14)
            // Rejection goes through the service only when an invite is held; the dialog is
            // dismissed either way.
            if (activeCallInvite != null) {
                val rejectIntent = Intent(this@TwilioCallActivity, IncomingCallNotificationService::class.java)
                rejectIntent.action = "ACTION_REJECT"
                rejectIntent.putExtra("INCOMING_CALL_INVITE", activeCallInvite)
                startService(rejectIntent)
            }
            //dismiss the dialog
            if (alertDialog != null && alertDialog!!.isShowing) {
                alertDialog!!.dismiss()
            }
        }
    }

    /**
     * Builds and shows the dial dialog. alertDialog must be assigned before the Call button fires,
     * because that handler dismisses it.
     */
    private fun callActionFabClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // Place a call to another client
            alertDialog = createCallDialog(
                    callClickListener(),
                    cancelCallClickListener(),
                    this@TwilioCallActivity
            )
            alertDialog!!.show()
        }
    }

    private fun endCallClickListener() {
        // Set before disconnecting so that onDisconnected sees it.
        isCallEndedByButton = true
        SoundPoolManager.getInstance(this).playDisconnect()
        disconnect()
    }

    /**
     * Toggles hold on the active call; without an active call nothing happens.
     */
    private fun holdActionFabClickListener(): View.OnClickListener {
        return View.OnClickListener { hold() }
    }

    private fun muteActionFabClickListener(): View.OnClickListener {
        return View.OnClickListener { mute() }
    }

    /**
     * Once the microphone is granted, accepts the invite with the shared listener. Otherwise
     * isIncommig makes onRequestPermissionsResult or onActivityResult accept later.
     * activeCallInvite must be set.
     */
    private fun answer() {
        Utility.initMixPanel(applicationContext)
        Utility.initFacebookAd(applicationContext)
        Utility.updateMixPanel("Call request Accepted", "clicked", true)
        MediaPlayerUtil.getInstance(this).stopRinging(15)
        isIncommig = true

        if (!checkPermissionForMicrophone()) {
            requestPermissionForMicrophone()
        } else {
            activeCallInvite!!.accept(this, callListener)
            notificationManager.cancel(activeCallNotificationId)

            if (alertDialog != null) {
                if (alertDialog!!.isShowing) {
                    alertDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Clears activeCall after asking the SDK to disconnect, so repeated calls do nothing, for
     * example onDestroy after the end button.
     */
    private fun disconnect() {
        if (activeCall != null) {
            activeCall!!.disconnect()
            activeCall = null
        }
    }

    private fun hold() {
        if (activeCall != null) {
            val hold = !activeCall!!.isOnHold
            activeCall!!.hold(hold)
        }
    }

    /**
     * Toggles from the SDK's current mute state and updates the icon; without an active call
     * nothing changes.
     */
    private fun mute() {
        if (activeCall != null) {
            val mute = !activeCall!!.isMuted
            activeCall!!.mute(mute)
            updateMuteIcon(mute)
        }
    }

    /**
     * Picks the icon from the new state: ic_mic_on when muted, ic_mic_off otherwise.
     */
    private fun updateMuteIcon(isMute: Boolean) {
        if (isMute) {
            imgMute.setImageResource(R.drawable.ic_mic_on)
        } else {
            imgMute.setImageResource(R.drawable.ic_mic_off)
        }
    }

    /*
       * Change the color of the FAB when on a call
       */
    private fun applyFabState(button: FloatingActionButton, enabled: Boolean) {
        // Primary dark when enabled, accent otherwise.
        val colorStateList: ColorStateList? = if (enabled) {
            ColorStateList
                    .valueOf(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        } else {
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorAccent))
        }
        button.backgroundTintList = colorStateList
    }

    private fun checkPermissionForMicrophone(): Boolean {
        val resultMic: Int = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO)
        return resultMic == PackageManager.PERMISSION_GRANTED
    }

    /**
     * When the rationale flag is true, the custom explanation dialog is shown instead of the
     * system prompt.
     */
    private fun requestPermissionForMicrophone() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            showAlertAccess()
        } else {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    MIC_PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Only the microphone code is handled. A denial shows the explanation dialog. A grant resumes
     * the waiting flow: it accepts the invite when isIncommig is set, otherwise calls
     * retrieveAccessToken to place the outgoing call.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == MIC_PERMISSION_REQUEST_CODE && permissions.isNotEmpty()
        ) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showAlertAccess()
            } else {
                if (isIncommig) {
                    activeCallInvite!!.accept(this, callListener)
                    notificationManager.cancel(activeCallNotificationId)

                    if (alertDialog != null) {
                        if (alertDialog!!.isShowing) {
                            alertDialog!!.dismiss()
                        }
                    }

                } else {
                    retrieveAccessToken()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Lists devices only when AudioSwitch reports a selection, and the dialog pre-checks that
     * device's index.
     */
    private fun showAudioDevices() {
        val selectedDevice = audioSwitch.selectedAudioDevice
        val availableAudioDevices = audioSwitch.availableAudioDevices

        if (selectedDevice != null) {
            val selectedDeviceIndex = availableAudioDevices.indexOf(selectedDevice)

            val audioDeviceNames: MutableList<CharSequence> = ArrayList()
            for (a in availableAudioDevices) {
                audioDeviceNames.add(a.name)
            }

            AlertDialog.Builder(this)
                    .setTitle(R.string.select_device)
                    .setSingleChoiceItems(
                            audioDeviceNames.toTypedArray<CharSequence>(), selectedDeviceIndex,
                            DialogInterface.OnClickListener { dialog, index ->
                                dialog.dismiss()
                                // The index maps back into the same list the names were built
                                // from.
                                val selectedAudioDevice = availableAudioDevices[index]
                                updateAudioDeviceIcon(selectedAudioDevice)
                                audioSwitch.selectDevice(selectedAudioDevice)
                            })
                    .create()
                    .show()
        }
    }

    /**
     * A null device and the earpiece keep the speaker-off icon.
     */
    private fun updateAudioDeviceIcon(selectedAudioDevice: AudioDevice?) {
        var audioDeviceMenuIcon: Int = R.drawable.ic_speaker_off
        if (selectedAudioDevice is AudioDevice.BluetoothHeadset) {
            audioDeviceMenuIcon = R.drawable.ic_bluetooth
        } else if (selectedAudioDevice is AudioDevice.WiredHeadset) {
            audioDeviceMenuIcon = R.drawable.ic_headset
        } else if (selectedAudioDevice is AudioDevice.Earpiece) {
            // the earpiece keeps the default icon
        } else if (selectedAudioDevice is AudioDevice.Speakerphone) {
            audioDeviceMenuIcon = R.drawable.ic_speaker_on
        }
        imgBtnSpeaker.setImageResource(audioDeviceMenuIcon)
    }

    /**
     * Prepares the ringing screen and, below API 26, starts the ringtone here. It refreshes the
     * caller details from the invite in the same way as handleIncomingCallIntent.
     */
    private fun showIncomingCallOptions() {
        setIncomingCallUI()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            MediaPlayerUtil.getInstance(this).playRinging(this, false, false)
        }
        if (activeCallInvite != null) {
            val callerName = activeCallInvite!!.customParameters["caller_first_name"]
            val profilePic = activeCallInvite!!.customParameters["profile_pic"]
            tracking_id = java.lang.String.valueOf(activeCallInvite!!.customParameters["tracking_id"])
            customer_id = java.lang.String.valueOf(activeCallInvite!!.customParameters["customer_id"])




            val options = RequestOptions()
            options.placeholder(R.drawable.ic_placeholder_rounded)
            options.error(R.drawable.ic_placeholder_rounded)

            Glide.with(this@TwilioCallActivity).setDefaultRequestOptions(options).load(profilePic).into(centerImage)
            textAstrologerName.text = callerName?.replace("client:", "")?.replace("_", " ")

        }
    }

    /**
     * Confirming ends the call through endCallClickListener and closes the screen; denying leaves
     * the call running.
     */
    fun showAlert() {

        val newFragment = MyCustomDialogFragment.newInstance("End Call?", "Would you like to end this call?", "End Call")
        newFragment.onApproveClick = {
            endCallClickListener()
            finish()
        }
        newFragment.onDenyClick = { }
        newFragment.show(supportFragmentManager, "TwilioCallActivity")
    }

    /**
     * Plays ringing through SoundPoolManager and shows the Accept/Reject dialog for the held
     * invite.
     */
    private fun showIncomingCallDialog() {
        SoundPoolManager.getInstance(this).playRinging()
        if (activeCallInvite != null) {
            alertDialog = createIncomingCallDialog(
                    this,
                    activeCallInvite!!,
                    answerCallClickListener(),
                    cancelCallClickListener())
            alertDialog!!.show()
        }
    }

    /**
     * A process-wide check: true when any activity of the app is at least started.
     */
    private fun isAppVisible(): Boolean {
        return ProcessLifecycleOwner
                .get()
                .lifecycle
                .currentState
                .isAtLeast(Lifecycle.State.STARTED)
    }

    fun callEvent() {


    }

    fun showFeedbackAlert(customer_wallet_id: String, amount: String) {
        // The cost is ceil(minutesDuration) × call_rate. Zero minutes closes the screen, while 0.1
        // minutes at rate 10 counts as 10 and shows the dialog with the server's amount string.
        val callAmountSpent = Math.ceil(minutesDuration).toInt() * Integer.parseInt(profileData?.call_rate!!)
        if (callAmountSpent == 0) {
            finish()
        } else {
            val feedbackFragment = FeedbackDialogFragment.newInstance("Session Ended", "How satisfied are you with astrologer?", amount)
            feedbackFragment.txtClose = {
                Utility.updateMixPanel("Cross Button clicked on Review Popup", "Clicked", true)
                if (it > 0) {
                    finish()
                }
            }
            feedbackFragment.txtOkay = FeedbackSubmitAction(this, customer_wallet_id)
            feedbackFragment.show(supportFragmentManager, ProfileFragment.TAG)
        }
    }

    fun showLowFundsAlert() {
        val singleBtnFragment = SingleButtonDialogFragment.newInstance("Call Disconnected!!", "Call was disconnected due to low funds. Please recharge your " +
                "wallet and try again!")
        singleBtnFragment.txtOkay = { }
        // Its button does nothing beyond dismissing.
        singleBtnFragment.show(supportFragmentManager, ProfileFragment.TAG)
    }

    /**
     * Must run before any method here uses viewModel; onCreate calls it before intents are
     * handled.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(TwilioCallViewModel::class.java)
    }

    /**
     * Runs on the caller side after disconnect. It prices and logs the call, stores the
     * transaction in Prefs as pending, then sends it: the newer endpoint when tracking_id is set,
     * otherwise the older wallet endpoint followed by updateWalletTransaction.
     */
    private fun updateServer(minutes: Double, seconds: Double) {
        val totalAmountSpent: Float
        if (wallet_ended) {
            // When the balance ran out, the whole balance is billed, since amount / rate × rate
            // returns the amount. For example, 100 at rate 10 bills 100 and sets minutesDuration
            // to 10.
            val amount = java.lang.Float.parseFloat(loginResponseBean!!.data.wallet_amount)
            totalAmountSpent = ((amount / java.lang.Float.parseFloat(profileData?.call_rate!!)) * Integer.parseInt(profileData?.call_rate!!))
            Log.v("wallet_check", "Amount Spent ---" + (((amount / Integer.parseInt(profileData?.call_rate!!)) * Integer.parseInt(profileData?.call_rate!!))).toString())
            Log.v("wallet_check", "Minutes Duration ---" + (amount / Integer.parseInt(profileData?.call_rate!!)).toString())
            minutesDuration = (amount / Integer.parseInt(profileData?.call_rate!!)).toDouble()
        } else {
            Log.v("change_check", "wallet duration-----$minutesDuration")
            // Otherwise it bills whole minutes plus the fraction from seconds. For example, rate
            // 10 and 2 min 5 s give 20 + 0.833 = 20.83.
            totalAmountSpent = ((java.lang.Float.parseFloat(profileData?.call_rate!!) * minutes).toFloat() + ((seconds / 60) * java.lang.Float.parseFloat(profileData?.call_rate!!)).toFloat())
            Log.v("change_check", "Amount-----$totalAmountSpent")
        }

        // By is User when this side pressed end, and Expert otherwise.
        if (isCallEndedByButton)
            Utility.getMixpanel().trackMap("Call Ended (associated with user)", listOfNotNull(
                    "Call Duration" to minutesDuration,
                    "Amount Spent" to totalAmountSpent,
                    "Expert Name" to profileData?.full_name,
                    "By" to "User"
            ).toMap())
        else
            Utility.getMixpanel().trackMap("Call Ended (associated with user)", listOfNotNull(
                    "Call Duration" to minutesDuration,
                    "Amount Spent" to totalAmountSpent,
                    "Expert Name" to profileData?.full_name,
                    "By" to "Expert"
            ).toMap())

        val bundle = Bundle()
        // Duration, amount and name are also sent as the CallEnded event through
        // Utility.logFbEvent.
        bundle.putDouble("CallDuration", minutesDuration)
        bundle.putFloat("AmountSpent", totalAmountSpent)
        bundle.putString("ExpertName", profileData?.full_name)
        Utility.logFbEvent("CallEnded", bundle)

        // The record is written to Prefs before it is sent, so it is kept if the request fails;
        // only a success removes it.
        if (!tracking_id.equals("")) {
            prefs.callTransactionBean = Gson().toJson(SaveWalletTransactionNewRequestBean(
                    "saveTransactionWalletNew",
                    customer_id,
                    profileData!!.sk,
                    "call",
                    tracking_id,
                    "YOUR_WALLET_TOKEN",
                    totalAmountSpent.toString(),
                    profileData!!.call_rate.toString(),
                    minutesDuration.toString(),
                    startDateTime!!,
                    endDateTime!!

            ))
            createWalletTransactionNew(
                    SaveWalletTransactionNewRequestBean(
                            "saveTransactionWalletNew",
                            customer_id,
                            profileData!!.sk,
                            "call",
                            tracking_id,
                            "YOUR_WALLET_TOKEN",
                            totalAmountSpent.toString(),
                            profileData!!.call_rate.toString(),
                            minutesDuration.toString(),
                            startDateTime!!,
                            endDateTime!!

                    )
            )
        } else {
            // The older request sends the amount truncated to an integer, so 20.83 becomes 20, and
            // marks it as a debit.
            val request = SaveWalletTransactionsBean("wallet", loginResponseBean!!.login_detail.user_id, profileData!!.sk, "YOUR_WALLET_TOKEN", "call", totalAmountSpent.toInt(), minutesDuration, Integer.parseInt(profileData?.call_rate!!), startDateTime!!, endDateTime!!, "debit")
            prefs.callTransactionBean = Gson().toJson(request)
            // Observed with this activity as lifecycle owner, so results stop arriving once it is
            // destroyed.
            viewModel.createWalletTransaction(request).observe(this, Observer { resource ->
                resource?.let { response ->
                    when (response.status) {
                        Status.SUCCESS -> {
                            findViewById<View>(R.id.callProgress).visibility = View.GONE
                            Log.v("twillio_ondestroy", "update_server---called")
                            response.data?.let { data ->
                                prefs.removeCallTransactionBean()
                                prefs.callTransactionBean = ""
                                // On success it chains into updating the wallet, using the wallet
                                // id the server returned together with the same amount and
                                // duration.
                                updateWalletTransaction("wallet", data.wallet_detail.sk, "YOUR_WALLET_TOKEN", totalAmountSpent.toString(), minutesDuration.toString(), endDateTime!!)
                            }
                        }
                        Status.ERROR -> {
                            println("")
                            findViewById<View>(R.id.callProgress).visibility = View.GONE
                        }
                        Status.LOADING -> {
                            println("")
                            findViewById<View>(R.id.callProgress).visibility = View.VISIBLE
                        }
                    }
                }
            })

        }
    }

    /**
     * Shows the loader while the request loads and hands a successful response to saveData; an
     * error only hides the loader.
     */
    private fun updateWalletTransaction(apiType: String, walletId: String, token: String, amount: String, walletDuration: String, timeDate: String) {

        viewModel.updateWalletTransaction(apiType, walletId, token, amount, walletDuration, timeDate).observe(this, Observer { resource ->
            resource?.let { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        findViewById<View>(R.id.callProgress).visibility = View.GONE
                        response.data?.let { data ->
                            saveData(data)
                        }
                    }
                    Status.ERROR -> {
                        println("")
                        findViewById<View>(R.id.callProgress).visibility = View.GONE
                    }
                    Status.LOADING -> {
                        println("")
                        findViewById<View>(R.id.callProgress).visibility = View.VISIBLE
                    }
                }
            }
        })

    }

    /**
     * Writes the new balance into the stored login JSON so the rest of the app sees it, then
     * offers feedback unless the balance ran out.
     */
    private fun saveData(data: UpdateWalletResponsebean) {
        //save the updated user data
        obj = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        obj.data?.wallet_amount = data.customer_detail.wallet_amount
        prefs.loginResponse = Gson().toJson(obj)
        if (!wallet_ended)
            showFeedbackAlert(
                    data.wallet_detail.sk, data.wallet_detail.amount
            )
    }


    /**
     * Reports a declined or missed call. Success closes the screen, while an error leaves it open.
     */
    private fun updateMissedDeclineStatus(apiType: String, customer_id: String, astrologer_id: String, process: String) {

        viewModel.updateMissedDeclineStatus(apiType, customer_id, astrologer_id, process).observe(this, Observer { resource ->
            resource?.let { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        findViewById<View>(R.id.callProgress).visibility = View.GONE
                        finish()

                    }
                    Status.ERROR -> {
                        println("")
                        findViewById<View>(R.id.callProgress).visibility = View.GONE
                    }
                    Status.LOADING -> {
                        println("")
                        findViewById<View>(R.id.callProgress).visibility = View.VISIBLE
                    }
                }
            }
        })

    }

    /**
     * Explains the microphone denial. Approving opens the app's system settings page and waits for
     * onActivityResult; denying closes the screen.
     */
    fun showAlertAccess() {
        val customDialogFragment = MyCustomDialogFragment.newInstance("Sadness!",
                "You choose not to give microphone access. This means you will not be able to make calls to Experts.",
                "Give Access")
        customDialogFragment.onApproveClick = {
            val i = Intent()
            i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            i.data = uri
            startActivityForResult(i, ASKING_PERMISSION_SETTING_CODE)
        }
        customDialogFragment.onDenyClick = {
            println("User Denied to give permission!!")
            finish()
        }
        customDialogFragment.show(supportFragmentManager, ProfileFragment.TAG)
    }

    /**
     * On return from settings it runs the same accept-or-place branch as after a permission grant;
     * resultCode is not consulted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ASKING_PERMISSION_SETTING_CODE) {
            if (isIncommig) {
                activeCallInvite!!.accept(this, callListener)
                notificationManager.cancel(activeCallNotificationId)

                if (alertDialog != null) {
                    if (alertDialog!!.isShowing) {
                        alertDialog!!.dismiss()
                    }
                }

            } else {
                retrieveAccessToken()
            }
        }
    }

    /**
     * Ticks once a second. onFinish sets wallet_ended before disconnect(), so the resulting
     * onDisconnected bills the whole balance and the funds alert replaces the feedback dialog.
     */
    fun WalletCountDown(millisInFuture: Long) {
        wallet_count_down = object : CountDownTimer(millisInFuture, 1000) {
            override fun onFinish() {
                Log.v("timer_count", "Time end")
                wallet_ended = true

                Utility.updateMixPanel("Balance Run Out", "On", "Call")
                disconnect()
                showFundsAlert()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Keeps the remaining time; for example, 125000 ms logs 2 minutes 5 seconds.
                time_in_milli_seconds = millisUntilFinished
                Log.v("timer_count", "Time left     " + time_in_milli_seconds)
                Log.v("timer_count", "Minutes " + time_in_milli_seconds / 1000 / 60)
                Log.v("timer_count", " Seconds " + time_in_milli_seconds / 1000 % 60)

            }
        }
        wallet_count_down.start()
    }

    var time_in_milli_seconds: Long = 0
    /**
     * Recharge opens WalletViewActivity and closes this screen; dismissing also closes it.
     */
    private fun showFundsAlert() {
        val horoscopeFragment = HoroscopeDialogFragment.newInstance("Sadness!", "You ran out of balance. Please recharge to call the expert again.", "Recharge")
        horoscopeFragment.txtOkay = {
            val intent = Intent(this@TwilioCallActivity, WalletViewActivity::class.java)
            startActivity(intent)
            finish()
        }
        horoscopeFragment.txtDismiss = { finish() }
        horoscopeFragment.show(supportFragmentManager, ProfileFragment.TAG)

    }

    /**
     * Only an ERROR status is shown, as a toast; every other state is ignored.
     */
    private fun UpdateAstrologerSTatus(updateStatusRequestBean: UpdateStatusRequestBean) {

        viewModel.UpdateAstrologerStatus(updateStatusRequestBean).observe(this, Observer {
            when (it?.status) {
                Status.ERROR -> {
                    Toast.makeText(this, "ERROR", Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
    }


    /**
     * On success it shows feedback unless the balance ran out, then clears the pending record.
     * Errors leave the record in Prefs.
     */
    private fun createWalletTransactionNew(request: SaveWalletTransactionNewRequestBean) {

        viewModel.createWalletTransactionNew(request).observe(this, Observer { resource ->
            resource?.let { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        response.data?.let { data ->
                            if (!wallet_ended) {
                                showFeedbackAlert(data.wallet_detail.sk, data.wallet_detail.amount)
                            }

                            prefs.removeCallTransactionBean()
                            prefs.callTransactionBean = ""
                        }
                    }
                    else -> {}
                }
            }
        })

    }

    /**
     * Called from onRinging on the caller side; the observer ignores the result.
     */
    private fun updateUserStatus() {
        viewModel.updateUserStatus(profileData!!.sk,true).observe(this, Observer { })
    }

}
