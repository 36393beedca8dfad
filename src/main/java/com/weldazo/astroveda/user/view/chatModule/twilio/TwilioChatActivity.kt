/*
 * Runs a paid one-to-one chat between a customer and an expert over Twilio Chat, with one screen
 * serving both roles, chosen by prefs.isExpertLoggedIn. Setup reads the intent extras, asks for
 * read and then write storage permission, and logs the chat client in through a token endpoint.
 * After that it looks up or creates the channel on the customer side, or fetches it by name on the
 * expert side. Channel listener callbacks, view-model LiveData observers and local broadcasts then
 * drive messaging and ending. Billing runs from a chronometer and a wallet countdown that start
 * when a 20-second counter finishes. Ending goes through endChatApiCall and then, when billing
 * ran, a wallet transaction save and a feedback dialog; flags in fields and in Prefs keep the end
 * request from being sent twice.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import bolts.Task

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.facebook.CallbackManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.view.ChooseImageFragment
import com.weldazo.astroveda.user.data.EndChatPreferenceBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.SaveWalletTransactionNewRequestBean
import com.weldazo.astroveda.user.data.bean.UpdateWalletResponsebean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.FeedbackDialogFragment
import com.weldazo.astroveda.user.view.FullViewImage
import com.weldazo.astroveda.user.view.HoroscopeDialogFragment
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.MyCustomDialogFragment
import com.weldazo.astroveda.user.view.SingleButtonDialogFragment
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.view.profileModule.WalletViewActivity
import com.weldazo.astroveda.user.viewModel.ChannelModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.ActivityNavigation
import com.weldazo.astroveda.util.LiveMessageEvent
import com.weldazo.astroveda.util.MessageBackgroundService
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.SharedPrefsUtils
import com.weldazo.astroveda.util.Status.ERROR
import com.weldazo.astroveda.util.Status.LOADING
import com.weldazo.astroveda.util.Status.SUCCESS
import com.weldazo.astroveda.util.Utility
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ChannelDescriptor
import com.twilio.chat.ChannelListener
import com.twilio.chat.ErrorInfo
import com.twilio.chat.Member
import com.twilio.chat.Message
import com.twilio.chat.Paginator
import com.twilio.chat.ProgressListener
import com.twilio.chat.StatusListener

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.math.ceil
import kotlin.math.floor

import kotlinx.android.synthetic.main.activity_twilio_chat.*

import org.jetbrains.anko.downloadManager
import org.json.JSONObject

import unnamed.ChatCallbackListener
import unnamed.ToastStatusListener

/**
 * Acts as its own Twilio ChannelListener, click handler and BasicChatClient login listener. So
 * channel events, button taps and login results all land in methods of this class and share its
 * mutable fields.
 */
class TwilioChatActivity : AppCompatActivity(), ChannelListener, View.OnClickListener, ActivityNavigation, BasicChatClient.LoginListener {

    val mTag: String = "TwilioChatActivity"
    /**
     * Incremented once per tick of the 120-second request timer in startTimeCounter.
     */
    var counter = 0
    /**
     * Holds the keys (subPath followed by the file name) of downloads already handed to
     * DownloadManager. startFileDownload drops a repeated key, so each file is enqueued at most
     * once per activity instance.
     */
    private val queuedDownloads = hashSetOf<String>()
    lateinit var chatNotStartedTimer: CountDownTimer
    /**
     * Null until a join or create callback sets it. The end paths call it with ?. and skip channel
     * work while it is null, but loadAndShowMessages and uploadMediaFile use !!.
     */
    var channel: Channel? = null
    /**
     * Backing list passed to ChatAdapter in setupListView. The send button ignores customer
     * messages while this list is empty.
     */
    val messageList = java.util.ArrayList<MessageData>()
    /**
     * Set in onServiceConnected. mBound records whether the binding is live so onStop only unbinds
     * an active connection.
     */
    internal lateinit var mService: MessageBackgroundService
    internal var mBound: Boolean = false
    lateinit var obj: LoginResponseBean
    internal lateinit var adapter: ChatAdapter
    internal val prefs: Prefs by lazy { Prefs(MainApplication.getInstance()) }
    var sId: String? = ""
    internal var mOpponentUser: String? = ""
    private var mOpponentUserName: String? = ""
    internal var mOpponentPic: String? = ""
    internal var mChannelName: String? = ""
    internal var customerEmail: String? = ""
    internal var astrologerId: String? = ""
    internal var sendFirstMessage: Boolean? = false
    internal var isChatRequestCall: Boolean? = false
    private var isEndChatCalled: Boolean? = false
    private var isChannelCreated = false
    var isChatConnected = false
    var isFirstUserMessage = false
    val startActivityForResultEvent = LiveMessageEvent<ActivityNavigation>()
    /**
     * Starts equal to isEndChatCalled (false). True once the customer side has removed the
     * opponent, false once the expert side left. onMemberDeleted reads it to choose between the
     * rejection alert and a plain finish.
     */
    private var isEndFromUser: Boolean? = isEndChatCalled
    /**
     * Length in minutes, recomputed from the chronometer by each end path. For example, 154000 ms
     * since the chronometer base gives (154000 - 4000) / 60000 = 2.5.
     */
    private var minutesDuration = 0.0
    private var lastTimeStamp: Double? = 0.0
    private var chatCategory: String? = ""
    /**
     * Per-minute rate kept as a string. The billing arithmetic parses it with toInt or toFloat
     * behind !!, so it must hold a non-null number before any end or billing path runs.
     */
    private var chatRate: String? = "0"
    /**
     * Key taken from the chatRequest response. endChatApiCall and missedChat send it to the
     * backend.
     */
    private var chatRequestSk: String? = ""
    /**
     * Set when billing begins in startTwentySecondsCounter. saveTransactionApiCall reads it with
     * !!.
     */
    private var startDateTime: String? = null
    private var endDateTime: String? = null
    /**
     * Set as the first step of endChatApiCall. Every end path checks it first, so only one endChat
     * request goes out.
     */
    var isChatEnded = false
    /**
     * Request codes shared by the permission and activity results. PERMISSION_CODE asks for read
     * storage, WRITE_PERMISSION_CODE asks for write storage, and ASKING_PERMISSION_SETTING_CODE
     * marks the return from the app settings screen.
     */
    private val IMAGE_PICK_CODE = 1000;
    private val PERMISSION_CODE = 1001;
    private val WRITE_PERMISSION_CODE = 1002;
    private val ASKING_PERMISSION_SETTING_CODE = 89998;
    var isBillingStartMessage = false
    private var imagePath: String? = ""
    /**
     * Set when this side ended the chat (end dialog, wallet run-out, onDestroy). onMemberDeleted
     * then skips the "opponent left" toast.
     */
    var own_ended = false
    private var imageFile: FileInputStream? = null
    /**
     * Latest remaining time reported by the wallet countdown's onTick.
     */
    var time_in_milli_seconds = 0L
    /**
     * Set when the customer's wallet countdown finishes. It makes saveTransactionApiCall charge
     * the whole balance and stops createWalletTransactionNew from showing the feedback dialog.
     */
    var wallet_ended = false
    /**
     * Assigned by WalletCountDown. Readers check isInitialized because billing may never have
     * started.
     */
    lateinit var wallet_count_down: CountDownTimer
    /**
     * Filled in onCreate from the display metrics. The full-screen image viewer uses the width and
     * half of this height.
     */
    var screen_height = 0
    var screen_width = 0
    /**
     * Makes sure only the expert's first sent message shows the billing notice and starts the
     * 20-second counter.
     */
    var isFirstAstroMessage = false
    /**
     * Set on the expert side when the customer leaves while the wallet timer is running. onResume
     * then shows the session-end dialog again.
     */
    var screen_off_chat_ended = false
    /**
     * Identifier sent with the chat request and the wallet transaction. The customer sets it to
     * the current epoch milliseconds in chatRequestApiCall, and the expert reads it from the
     * intent. onStop only stores a pending transaction when it is non-empty.
     */
    var tracking_id = ""
    /**
     * Counts ticks of the timer started by lastMessageCounter.
     */
    var LastMsgcounter = 0
    lateinit var lastMessageTimer: CountDownTimer
    /**
     * Set when the 20-second counter finishes. endChatApiCall saves a transaction only when this
     * and isChatConnected are both true.
     */
    var billingStarted :Boolean = false
    var denied_counter = 0
    private var normalUserData: ChannelDetails? = null
    /**
     * Ends the chat when the "com.weldazo.astroveda.broadcast" local broadcast arrives.
     */
    private val messageTimerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Registered only between onResume and onPause, so it acts only while the screen is in the
        // foreground. The expert side just leaves the channel and closes.
        override fun onReceive(context: Context, intent: Intent) {
            if (prefs.isExpertLoggedIn) {
                isEndFromUser = false
                channel?.leave(ToastStatusListener("Successfully joined channel", "Failed to join channel"))
                finish()

            } else {

                Log.i("MessageBackground", "Chat ended from notification")
                val dateFormat: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val cal: Calendar = Calendar.getInstance()
                endDateTime = dateFormat.format(cal.time)
                // Billable time is measured from the chronometer base less 4000 ms and rounded up
                // to whole minutes. For example, 130000 ms since the base gives 126000 ms, or 2.1
                // minutes; ceil makes that 3, and at a rate of 10 the amount is 30.
                val elapsedMillis: Double =
                    (SystemClock.elapsedRealtime() - chat_chronometer.base - 4000).toDouble()
                minutesDuration = elapsedMillis / (60 * 1000)
                chat_chronometer.stop()
                val amountSpent: Int = ceil(minutesDuration)
                    .toInt() * chatRate?.toInt()!!
                Log.i("MessageBackground", "EndTime  --------------${endDateTime}")
                Log.i("MessageBackground", "duration milisconds ---------------${elapsedMillis}")
                Log.i("MessageBackground", "amountSpent -------------------${amountSpent}")
                isEndFromUser = true
                // Removing the opponent from the channel triggers onMemberDeleted on both devices,
                // which drives the rest of the end flow.
                channel?.members?.removeByIdentity(
                    mOpponentUser,
                    ToastStatusListener("Successful removeMember operation", "Error in removeMember operation")
                )
                val obj = EndChatPreferenceBean(
                    chatRequestSk.toString(),
                    amountSpent.toString(),
                    astrologerId.toString(),
                    chatRate.toString(),
                    endDateTime.toString(),
                    startDateTime.toString(),
                    minutesDuration.toString()
                )
                // Stores the end details as JSON in prefs before the endChat request.
                // updateWalletTransaction's success path removes this entry.
                prefs.endChatRequestPreference = Gson().toJson(obj)
                // Skipped if another path already ended the chat, so the endChat request is not
                // sent twice.
                if (!isChatEnded) {
                    endChatApiCall()
                }
            }
        }
    }
    /**
     * Defines callbacks for service binding, passed to bindService().
     */
    internal val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?,
                                        service: IBinder?
        ) {
            // A binder of any other type returns early and leaves mBound false.
            val binder = service as? MessageBackgroundService.LocalBinder ?: return
            mService = binder.getService()
            mBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            mBound = false
        }
    }

    /**
     * Continues the permission chain, where read storage is asked for first and then write
     * storage. What follows once both are granted depends on isRequestingPermission. True means
     * the request came from setup, so the login starts; false means it came from the image picker,
     * so the picker opens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // Setup path: if write storage is still missing it is requested next, and the
                    // flag stays true so the write result also leads to login.
                    if (isRequestingPermission) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            //permission was not enabled
                            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                            {
                                val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                //show popup to request permission
                                requestPermissions(permission, WRITE_PERMISSION_CODE)
                                isRequestingPermission = true
                            }
                            else {
                                isRequestingPermission = false
                                startTwillioLogin()
                            }
                        }
                        else {
                            isRequestingPermission = false
                            startTwillioLogin()
                        }
                    }
                    else {
                        //permission from popup was granted
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            //permission was not enabled
                            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                            {
                                val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                //show popup to request permission
                                requestPermissions(permission, WRITE_PERMISSION_CODE)
                            }
                            else {
                                //permission already granted
                                showImagePickerDialog()
                            }
                        }
                        else {
                            //system os is less then marshmallow
                            showImagePickerDialog()
                        }
                    }
                }
                else {
                    // Read access refused: the dialog offers the app settings screen, whose return
                    // is handled in onActivityResult.
                    showAlertAccess(true)
                }
            }
            WRITE_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // Write granted: setup resumes with login, otherwise the image picker opens.
                    if (isRequestingPermission) {
                        isRequestingPermission = false
                        startTwillioLogin()
                    }
                    else {
                        //permission from popup was granted
                        showImagePickerDialog()
                    }
                }
                else {
                    // Write access refused: the dialog asks for write storage again directly
                    // instead of opening settings.
                    showAlertAccess(false)
                }
            }
        } }

    /**
     * True while a pending permission request belongs to the setup path rather than the image
     * picker. retrieveChatAccessToken, the settings return and showAlertAccess set it; a granted
     * setup result clears it.
     */
    var isRequestingPermission = false

    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cleared for every result, so after the picker closes onStop again unbinds the service
        // and stores a pending transaction normally.
        isImageIntent = false
        if (requestCode == IMAGE_PICK_CODE && resultCode ==
            RESULT_OK
        ) {
            // The !! operators throw if the picker returns no intent or no URI.
            val imageUri = data!!.data!!
            val bitmap = MediaStore.Images.Media.getBitmap(
                contentResolver,
                imageUri
            )
            // The DATA column is read only to get a file name for the upload. The image bytes
            // themselves come from the bitmap decoded above.
            val filePathColumn =
                arrayOf<String?>(MediaStore.MediaColumns.DATA)
            val cursor = contentResolver.query(
                imageUri, filePathColumn,
                null, null, null
            )
            cursor!!.moveToFirst()
            val col = cursor.getColumnIndex(
                filePathColumn[0]
            )
            var imgDecodableString = cursor.getString(col)
            cursor.close()
            var file = File(imgDecodableString)
            var filepath = file.path
            var file_name = file.name
            Log.e("chat_image", "file name before uplaoding----------$file_name")
            uploadMediaFile(filepath, bitmap, file_name)
        }
        else if (requestCode == ASKING_PERMISSION_SETTING_CODE) {
            if (prefs.isExpertLoggedIn) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //permission was not enabled
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                    {
                        val permission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                        //show popup to request permission
                        requestPermissions(permission, PERMISSION_CODE)
                        isRequestingPermission = true
                    }
                    else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                    {
                        val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        //show popup to request permission
                        requestPermissions(permission, WRITE_PERMISSION_CODE)
                        isRequestingPermission = true
                    }
                    else {
                        joinChannelByExpert()
                    }
                }
                else {
                    joinChannelByExpert()
                }
            }
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //permission was not enabled
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                    {
                        val permission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                        //show popup to request permission
                        requestPermissions(permission, PERMISSION_CODE)
                        isRequestingPermission = true
                    }
                    else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                    {
                        val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        //show popup to request permission
                        requestPermissions(permission, WRITE_PERMISSION_CODE)
                        isRequestingPermission = true
                    }
                    else {
                        getChannels()
                    }
                }
                else {
                    getChannels()
                }
            }
        }
    }

    /**
     * Reloads the visible messages whenever a "download_complete" local broadcast arrives. It is
     * registered in onResume and unregistered in onPause.
     */
    val ACTION_DOWNLOAD_COMPLETE: String =  "download_complete";
    private val onDownloadCompletedRceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("scroll_tag_chat", "Career chat fragment----------- BOTTOM SCROLL")
            Log.e("chat_image", " receiver triggered")
            loadAndShowMessages()
        }
    }


    fun getFilePath(fileName: String?, dirType: String?): String? {
        val rootFolder =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val ape = rootFolder.absolutePath
        return ape + "/" + dirType + "/" + fileName?.let { File(it).name }
    }

    /**
     * A missing file returns false. An existing file counts as present only if decoding it and
     * logging the result raise no exception.
     */
    fun isFileExists(fileName: String?, dirType: String?): Boolean {
        val file = File(getFilePath(fileName, dirType))
        if (file.exists()) {
            try {
                val b = BitmapFactory
                    .decodeFile(file.absolutePath)
                Log.e("Media\u00A0Url", "" + b.toString())
            } catch (e: java.lang.Exception) {
                return false
            }
        }
        return file.exists()
    }

    fun getMedia(message: Message?): Message.Media? {
        return message?.getMedia()
    }

    /**
     * Queues a download into a public directory, with a visible notification, allowed over Wi-Fi,
     * mobile data, roaming and metered networks. The file lands at dirType plus subPath plus
     * fileName.
     */
    fun startFileDownload(
        fileName: String?,
        downloadUrl: String?,
        dirType: String?, subPath: String?
    ) {
        // HashSet.add returns false for a key that is already queued, so a second request for
        // "/dir/" + "img.png" returns here.
        if (!queuedDownloads.add(subPath.toString() + fileName)) return
        var request: DownloadManager.Request? = null
        // If the download service is not available, no request is built and nothing is queued.
        if (downloadManager != null) {
            request =
                DownloadManager.Request(Uri.parse(downloadUrl))
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(true)
                    .setAllowedOverMetered(true)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            request?.setDestinationInExternalPublicDir(
                dirType,
                subPath.toString() + fileName
            )
        }
        downloadManager?.enqueue(request)

    }

    /**
     * Saves under DCIM/<dirName>/ using only the base name of fileName. That matches the path
     * getFilePath computes when dirType equals dirName.
     */
    fun downloadFile(url: String?, dirName: String, fileName: String?) {
        startFileDownload(fileName?.let { File(it).name }, url, Environment.DIRECTORY_DCIM, "/$dirName/")
    }


    /**
     * Images can only be sent once the chat is connected; otherwise a toast is shown. With read
     * and then write permission present the picker opens. A missing permission is requested
     * without setting isRequestingPermission, so the result opens the picker once
     * isRequestingPermission is false.
     */
    private fun openImagePicker() {
        if (isChatConnected) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                {
                    val permission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                    requestPermissions(permission, PERMISSION_CODE)
                }
                else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                {
                    val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    requestPermissions(permission, WRITE_PERMISSION_CODE)
                }
                else
                    showImagePickerDialog()
            }
            else {
                showImagePickerDialog()
            }
        }
        else {
            Toast.makeText(this, "Please initiate chat to add images", Toast.LENGTH_SHORT).show()
        }
    }

    var isImageIntent = false

    private fun showImagePickerDialog() {
        // Stays true until onActivityResult. This keeps onStop from unbinding the service and from
        // storing a transaction snapshot while the picker covers this screen.
        isImageIntent = true
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }


    /**
     * Scales the picked bitmap so its longer side is 300 px, encodes it as PNG in memory and sends
     * it as a media message. The channel is fetched again by sid from the chat client, and
     * SendMediaMessage runs on success. channel!! throws if no channel has been set.
     */
    private fun uploadMediaFile(imagePath:String,  bitmap: Bitmap, file_name: String) {
        var bean = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        var bmp = getResizedBitmap(bitmap, 300)
        var stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument 0 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 0, stream)
        var byteArray = stream.toByteArray()
        var bis = ByteArrayInputStream(byteArray)
        val messageOptions = Message.options()
            .withMedia(bis, "image/*")
            .withMediaFileName(file_name)
            .withMediaProgressListener(object : ProgressListener() {
                override fun onStarted() {
                }

                override fun onProgress(bytes: Long) {
                }

                override fun onCompleted(mediaSid: String) {
                }
            })

        MainApplication.getInstance().basicClient.chatClient?.channels?.getChannel(
            channel!!.sid,
            ChatCallbackListener<Channel>(
                whenSuccess = {
                    SendMediaMessage(messageOptions)(it)
                }
            )
        )
    }

    /**
     * Keeps the aspect ratio and sets the longer side to maxSize. For example, 1200x800 has ratio
     * 1.5 and becomes 300x200, and 800x1200 has ratio 0.667 and becomes 200x300. A square image
     * takes the else branch and becomes 300x300.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.getWidth()
        var height = image.getHeight()
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_twilio_chat)
        val dm =
            DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        screen_height = dm.heightPixels
        screen_width = dm.widthPixels
        setSupportActionBar(toolbar)
        obj = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        prefs.isEngaged = true
        prefs.last_session = "chat"
        val imageViewTarget: DrawableImageViewTarget =
            object : DrawableImageViewTarget(ll_chat_progress.findViewById(R.id.custom_loader)) {
                override fun onResourceReady(
                    resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable?>?
                ) {
                    super.onResourceReady(resource, transition)
                }
            }
        Glide.with(this@TwilioChatActivity).load(R.raw.loader_gif)
            .apply(RequestOptions())
            .into(imageViewTarget)
        init()
    }

    /**
     * The end-chat receiver is registered before the intent is processed, so an "end_chat"
     * broadcast that arrives during setup is already handled.
     */
    private fun init() {
        iv_send_msg.setOnClickListener(this)
        ivUploadFile.setOnClickListener(this)
        iv_twilio_chat_back.setOnClickListener(this)
        btnEndChat.setOnClickListener(this)
        registerEndChatReceiver()
        this.getIntentData()
    }

    private fun getIntentData() {
        if (intent == null) {
        }
        else {
            // The string template turns a missing extra into "null", so only an explicit "true"
            // takes the resume path. Resuming rejoins the channel name onStop saved, without
            // logging in again or checking permissions; anything else runs the full setup.
            if ("${intent.getStringExtra("resume_chat")}" == "true") {
                mChannelName = prefs.channel_name
                setupViewModel()
                joinChannel(mChannelName!!)
            }
            else {
                retrieveChatAccessToken()
            }
        }
    }

    /**
     * The send branch checks, in order: the network, a non-blank message, then a role-specific
     * rule. The checks differ for customers and experts.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_twilio_chat_back -> {
                showEndChatDialog("End Chat button on Back button pop-up")
            }
            R.id.btnEndChat -> {
                showEndChatDialog("End Chat button on chat screen")
            }
            R.id.iv_send_msg -> {
                if (!isNetworkAvailable(this)) {
                    Toast.makeText(this, "Please check your internet connection.", Toast.LENGTH_SHORT).show()
                    return
                }
                if (edt_chat_msg.text.toString().trim().isEmpty()) {
                    Toast.makeText(this, "Please enter message ", Toast.LENGTH_SHORT).show()
                    return
                }
                // A customer cannot send until at least one message is already in the list. A
                // customer with messages who is not yet connected falls through every branch, and
                // nothing is sent.
                if (!prefs.isExpertLoggedIn && messageList.isEmpty()) {
                    return
                }
                else if (!prefs.isExpertLoggedIn && isChatConnected) {
                    sendMessage(edt_chat_msg.text.toString().trim())
                }
                else if (prefs.isExpertLoggedIn && !isChannelCreated) {
                    joinChannelByExpert()
                }
                else if (prefs.isExpertLoggedIn) {
                    // Only the expert's first message shows the billing notice and starts the
                    // 20-second counter; later messages are sent directly.
                    if (!isFirstAstroMessage) {
                        billingStartText.text = "Billing will start in 20 seconds"
                        billingStartText.visibility = View.VISIBLE
                        isFirstAstroMessage = true
                        startTwentySecondsCounter()
                        sendMessage(edt_chat_msg.text.toString().trim())
                    }
                    else {
                        sendMessage(edt_chat_msg.text.toString().trim())
                    }
                }
            } // Send Button
            R.id.ivUploadFile -> {
                openImagePicker()
            }
        }
    }

    /**
     * Creates a PUBLIC channel named mChannelName and passes it to ChannelByUserJoinCallback on
     * success. Errors reach only the ChatCallbackListener's own handling.
     */
    private fun createChannelByUser() {
        MainApplication.getInstance().basicClient.chatClient?.channels?.createChannel(
            mChannelName, Channel.ChannelType.PUBLIC, ChatCallbackListener<Channel>(
                whenSuccess = {
                    ChannelByUserJoinCallback(this)(it)
                }
            )
        )
    }

    /**
     * Looks the channel up by mChannelName and passes it to JoinChannelByExpertCallback.
     */
    private fun joinChannelByExpert() {
        MainApplication.getInstance().basicClient.chatClient?.channels?.getChannel(
            mChannelName, ChatCallbackListener<Channel>(
                whenSuccess = {
                    JoinChannelByExpertCallback(this)(it)
                }
            )
        )
    }

    /**
     * Rebuilt in getChannelsPage. It holds at most one channel: the first subscribed channel whose
     * friendly name equals mChannelName.
     */
    lateinit var subscribedChanelsList: java.util.ArrayList<Channel>

    /**
     * Called with a sid from getChannelsPage and with a saved channel name from getIntentData.
     * getChannel is given both kinds of identifier.
     */
    private fun joinChannel(channle_name: String) {
        MainApplication.getInstance().basicClient.chatClient?.channels?.getChannel(
            channle_name, ChatCallbackListener<Channel>(
                whenSuccess = {
                    ChannelJoinCallback(this)(it)
                }
            )
        )
    }

    internal lateinit var viewModel: CreateItemViewModel

    /**
     * Must run before anything touches viewModel (requests, timers, onMessageAdded). It also
     * subscribes lastChatMessageObserver, so shouldEndChat is watched from this point on.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(CreateItemViewModel::class.java)
        lastChatMessageObserver()
    }

    /**
     * With isChannelCreated set it fetches the existing channel; otherwise it creates a PRIVATE
     * channel named mChannelName. Each branch passes the result to its own callback.
     */
    private fun createChannel() {
        if (isChannelCreated) {
            MainApplication.getInstance().basicClient.chatClient?.channels?.getChannel(
                mChannelName, ChatCallbackListener<Channel>(
                    whenSuccess = {
                        ChannelCreatedCallback(this)(it)
                    }
                )
            )
        }
        else {
            MainApplication.getInstance().basicClient.chatClient?.channels?.createChannel(
                mChannelName, Channel.ChannelType.PRIVATE, ChatCallbackListener<Channel>(
                    whenSuccess = {
                        ChannelJoinedCallback(this)(it)
                    }
                )
            )
        }
    }

    /**
     * Builds a fresh adapter over messageList on every call, and onMessageAdded calls it for each
     * new message. It then reloads the last 50 messages.
     */
    fun setupListView() {
        adapter = ChatAdapter(this, messageList)
        rv_chat_msg.layoutManager = LinearLayoutManager(this)
        rv_chat_msg.adapter = adapter
        adapter.onImageClick = { message: MessageData, position: Int ->
            Log.v("Media_Url", " file nameeeeeeeeee--" + message.media?.fileName)
            Log.v("Media_Url", " Media path--" + message.mediaPath)
            if (message.mediaPath != "") {
                FullViewImage.newInstance(message.mediaPath!!, screen_width, screen_height/2)
                    .show(supportFragmentManager, ProfileFragment.TAG)
            }
            else {
                Toast.makeText(this, "Downloading image, Please wait", Toast.LENGTH_SHORT).show()
            }
        }
        loadAndShowMessages()
    }

    /**
     * Fetches the 50 most recent messages and passes them, with the parsed login bean, to
     * LoadedMessagesHandler. channel!! throws if no channel has been set yet.
     */
    fun loadAndShowMessages() {
        var bean = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        channel!!.messages?.getLastMessages(50, ChatCallbackListener<List<Message>?>(
            whenSuccess = {
                LoadedMessagesHandler(this, bean)(it)
            }
        ))
    }


    fun sendMessage(messageBody: String) {
        // The send button stays disabled until onMessageAdded re-enables it. The input is cleared
        // only on success, so a failed send keeps the typed text.
        iv_send_msg.isClickable = false
        if (TextUtils.isEmpty(messageBody)) {
            return
        }
        if (channel == null) {
            Log.e("", "channel null ")
            return
        }
        channel?.getMessages()?.sendMessage(
            Message.options().withBody(messageBody), ChatCallbackListener<Message>(
        whenSuccess = {
            edt_chat_msg.setText("")
        }
        )
        )
    }

    /**
     * Registers the chat request with the backend through the view model, with a fresh
     * tracking_id. The returned LiveData is observed with this activity as lifecycle owner, so
     * updates stop once it is destroyed.
     */
    fun chatRequestApiCall() {
        isChatRequestCall = true
        Log.v("chat_request", "api_called")
        var bean = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        val date = Date()
        var date_time_string = dateFormat.format(date);
        Log.e("", "apiType ---  chatRequest")
        Log.e("", "astrologerId --- ${astrologerId}")
        Log.e("", "customer id  --- ${bean.login_detail.user_id}")
        Log.e("", "sid --- ${sId}")
        Log.e("", "channel_id --- ${channel?.sid}")
        Log.e("", "channel_name --- ${mChannelName}")
        Log.e("", "first_message_time --- ${date_time_string}")
        Log.e("", "price --- 100")
        Log.e("", "customer_sid --- ${channel?.sid}")
        Log.e("", "customer_identity --- ${bean.data.email}")
        Log.e("", "customer_name --- ${bean.data.full_name}")
        Log.e("", "customer_email --- ${bean.data.email}")
        Log.e("", "category --- chat")
        Log.e("", "profile_pic --- ${bean?.data?.profile_pic}")
        tracking_id = "${System.currentTimeMillis()}"
        // The channel sid is passed in three argument positions and the customer email in two, in
        // the order getCreateItem takes them.
        viewModel.getCreateItem(
            "chatRequest",
            astrologerId.toString(),
            bean.login_detail.user_id,
            sId.toString(),
            channel?.sid.toString(),
            mChannelName.toString(),
            date_time_string.toString(),
            chatRate.toString(),
            channel?.sid.toString(),
            bean.data.email,
            bean.data.full_name,
            bean.data.email,
            chatCategory!!,
            bean?.data?.profile_pic.orEmpty(), channel?.sid.toString(),tracking_id
        )?.observe(this, androidx.lifecycle.Observer {
            it?.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        // On success the background service is both started and bound, so it keeps
                        // running after onStop unbinds until stopService is called. The returned
                        // key is saved in chatRequestSk for endChat and missedChat.
                        resource.data?.let { chatResponse ->
                                startService(
                                    Intent(
                                        this,
                                        MessageBackgroundService::class.java
                                    )
                                )
                                bindService(
                                    Intent(this, MessageBackgroundService::class.java),
                                    mServiceConnection,
                                    Context.BIND_AUTO_CREATE
                                )
                            Utility.updateMixPanel(
                                "Chat Initiated by User",
                                "Initiated", true
                            )
                            chatRequestSk = chatResponse.channel_details.sk
                        }
                    }
                    ERROR -> {
                        ll_chat_progress.visibility = View.GONE
                        Toast.makeText(this, "ERROR", Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Back never simply closes the screen; it always asks for confirmation through the end-chat
     * dialog.
     */
    override fun onBackPressed() {
        Utility.updateMixPanel("Back Button clicked on Chat Page", "clicked", true)
        showEndChatDialog("End Chat button on Back button pop-up")
    }

    /**
     * On approval with a channel present, logs the duration and amount to Mixpanel and Facebook,
     * then ends by role. For example, 190000 ms since the chronometer base gives 3.1 minutes, ceil
     * gives 4, and at a rate of 10 the talk time used is 40. With no channel the screen just
     * finishes.
     */
    private fun showEndChatDialog(source: String) {
        val fragment = ChooseImageFragment.newInstance("End Chat?", "Are you sure you would like to end chat?","End Chat", "Continue")
        fragment.onApproveClick = { isApproved ->
            if (channel != null) {
                Utility.initMixPanel(this)
                Utility.initFacebookAd(this)

                own_ended = true
                val elapsedMillis: Double =
                    (SystemClock.elapsedRealtime() - chat_chronometer.base - 4000).toDouble()
                minutesDuration = elapsedMillis / (60 * 1000)
                chat_chronometer.stop()
                val amountSpent: Int = ceil(minutesDuration)
                    .toInt() * chatRate?.toInt()!!
                    val jsonObject = JSONObject()
                    jsonObject.put("Chat Ended", "Chat")
                    jsonObject.put("Time", minutesDuration)
                    jsonObject.put("Expert Name", mOpponentUser)
                    jsonObject.put("Talk time Used", amountSpent)
                    jsonObject.put("Source", source)
                    val params = Bundle()
                    params.putDouble("ChatDuration", minutesDuration)
                    params.putString("ExpertName", mOpponentUser)
                    params.putInt("TalktimeUsed", amountSpent)
                    params.putString("Source", source)
                    if (prefs.isExpertLoggedIn) {
                        jsonObject.put("By", "Expert")
                        params.putString("By", "Expert")
                    } else {
                        jsonObject.put("By", "User")
                        params.putString("By", "User")
                    }
                    Utility.mixpanel.track("Chat Ended", jsonObject)
                    Utility.initFacebookAd(this)
                    Utility.logFbEvent("ChatEnded", params)
                    var bean = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
                    // The expert broadcasts "remove_notif", leaves the channel and closes. The
                    // customer's device learns of this through onMemberDeleted.
                    if (prefs.isExpertLoggedIn) {
                        isEndFromUser = false
                        val intent = Intent("remove_notif")
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                        channel?.leave(ToastStatusListener("Successfully joined channel", "Failed to join channel"))
                        finish()
                    }
                    else {
                        // The customer removes the expert from the channel and sends endChat,
                        // unless the chat was already ended.
                        isEndFromUser = true
                        channel?.members?.removeByIdentity(
                            mOpponentUser, ToastStatusListener(
                                "Successful removeMember operation",
                                "Error in removeMember operation"
                            )
                        )
                        if (!isChatEnded) {
                            endChatApiCall()
                        }
                    }
                }
                else {
                    finish()
                    finish()
                }
            }
        fragment.onDenyClick = { }
        val transaction = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && transaction != null)
            transaction.remove(prev)
        transaction?.addToBackStack(null)
        fragment.show(supportFragmentManager, ProfileFragment.TAG)
    }

    /**
     * Marks the chat as ended before the request, so concurrent end paths skip their own call. On
     * SUCCESS it stops the background service and cancels both timers. It then either saves the
     * billed transaction or closes the screen.
     */
    fun endChatApiCall() {
        isChatEnded = true
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val cal: java.util.Calendar = java.util.Calendar.getInstance()
        // Records the end time, which saveTransactionApiCall later reads with !!.
        endDateTime = dateFormat.format(cal.time)
        viewModel.endChatApiCall(
            "endChat",
            chatRequestSk.toString()
        )?.observe(this, androidx.lifecycle.Observer {
            it?.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        prefs.isChatEnded = true
                        ll_chat_progress.visibility = View.GONE
                        stopService(Intent(this, MessageBackgroundService::class.java))
                        Toast.makeText(this, "Chat End Successfully", Toast.LENGTH_LONG).show()
                        // The wallet timer exists only if billing started, hence the isInitialized
                        // check.
                        if (this::wallet_count_down.isInitialized && wallet_count_down != null){
                            wallet_count_down.cancel()
                        }
                        if (viewModel.isTimerInitialized) {
                            viewModel.timer.cancel()
                        }
                        // A transaction is saved only if the chat connected and billing started;
                        // otherwise the screen closes without charging.
                        if (isChatConnected && billingStarted) {
                            saveTransactionApiCall()
                        }
                        else {
                            finish()
                        }
                    }
                    ERROR -> {
                        ll_chat_progress.visibility = View.GONE
                        Toast.makeText(this, "ERROR", Toast.LENGTH_LONG).show()
                    }
                    LOADING -> {
                        ll_chat_progress.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Shows a 120-second countdown while the customer waits for the expert. If it runs out while
     * the customer is still unconnected and the screen is running, the expert is removed and the
     * request is reported as missed.
     */
    private fun startTimeCounter() {
        var countTime = findViewById<View>(R.id.tvCounter) as BrandonGrotesqueMediumTextView
        object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Task.delay(100)
                countTime?.text = (millisUntilFinished / 1000).toString() + " Seconds"
                counter++
            }
            override fun onFinish() {
                countTime?.text = "Finished"
                if (!prefs.isExpertLoggedIn && !isChatConnected && prefs.isActRunning) {
                    Toast.makeText(this@TwilioChatActivity, "Expert is busy, Please try after some time", Toast.LENGTH_SHORT).show()
                    channel?.members?.removeByIdentity(
                        mOpponentUser, ToastStatusListener(
                            "Successful removeMember operation",
                            "Error in removeMember operation"
                        )
                    )
                    missedChat()
                }
            }
        }.start()
    }

    /**
     * Delays billing by 20 seconds. When it finishes it restarts the chronometer from now, records
     * startDateTime, sets billingStarted, and starts the wallet countdown for the time the balance
     * covers.
     */
    fun startTwentySecondsCounter() {
        object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Task.delay(100)
                Log.v("chat_call_backs", "tick")
            }

            override fun onFinish() {
                billingStartText.visibility = View.GONE
                chat_chronometer.run {
                    // Setting base to the current elapsed time makes every later duration
                    // calculation count from the end of this delay.
                    base = SystemClock.elapsedRealtime()
                    start()
                }

                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val currentDateandTime = sdf.format(Date())
                startDateTime = currentDateandTime
                billingStarted = true
                if (!prefs.isExpertLoggedIn) {
                    // Customer side: the balance divided by the rate gives minutes. For example, a
                    // wallet of 150 at rate 10 gives 15 minutes, or 900000 ms, and the countdown
                    // runs 901000 ms.
                    val time_left = (obj.data.wallet_amount.toFloat() / chatRate!!.toInt() * 60 * 1000).toLong()
                    Log.e("timer_count", "Time to talk $time_left")
                    time_in_milli_seconds = time_in_milli_seconds
                    WalletCountDown(time_left + 1000)
                }
                else {
                    // Expert side: the same formula uses the customer's wallet and the price from
                    // the intent. It is skipped if the chat has already ended.
                    val time_left = (customer_wallet.toFloat() / price.toInt() * 60 * 1000).toLong()
                    Log.e("HealthFragment", time_left.toString())
                    if (!isChatEnded) {
                        WalletCountDown(time_left + 1000)
                    }
                }
            }
        }.start()
    }

    /**
     * Returns false when there is no active network, and true while a network is connected or
     * connecting.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    /**
     * Computes the charge from the chronometer, stores the transaction in prefs, then sends it.
     * Normally the charge is pro-rated by the second; after a wallet run-out it is the whole
     * balance.
     */
    private fun saveTransactionApiCall() {
        var bean = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        val elapsedMillis: Double =
            (SystemClock.elapsedRealtime() - chat_chronometer.base - 4000).toDouble()
        minutesDuration = elapsedMillis / (60 * 1000)
        chat_chronometer.stop()
        Log.v("check_change", "Minutes---" + (elapsedMillis/1000.00)/60)
        Log.v("check_change", "Seconds---" + (elapsedMillis/1000.00)%60)
        val seconds = floor((elapsedMillis/1000.00)%60)
        val minutes = floor((elapsedMillis/1000.00)/60)
        Log.v("change_check", "Seconds After floor---" + seconds)
        Log.v("change_check", "Minutes After floor---" + minutes)
        Log.v("change_check", "Minutes Duration total---" + minutesDuration)
        val amount_deduct: Float
        if (wallet_ended) {
            // After a wallet run-out the charge equals the balance (balance / rate × rate), and
            // the duration is set to balance / rate minutes.
            amount_deduct =(bean!!.data.wallet_amount.toFloat()/chatRate!!.toInt())*chatRate!!.toInt()
            Log.v("wallet_check", "Amount Spent ---" + ((bean.data.wallet_amount.toFloat()/chatRate!!.toInt())*chatRate!!.toInt()))
            Log.v ("wallet_check", "Minutes Duration ---" + (bean.data.wallet_amount.toFloat()/chatRate!!.toInt()).toString())
            minutesDuration =(bean.data.wallet_amount.toFloat()/chatRate!!.toInt()).toDouble()
        }
        else {
            // Whole minutes plus a fraction for the leftover seconds. For example, 154000 ms since
            // the base gives 150 s, which is 2 minutes and 30 seconds; at rate 10 that is 20 + 5 =
            // 25.00.
            amount_deduct = (minutes * chatRate!!.toFloat()).toFloat() + (seconds/60*chatRate!!.toFloat()).toFloat()
        }
        val saveWalletTransactionsBeanNew = SaveWalletTransactionNewRequestBean(
            apiType = "saveTransactionWalletNew",
            customer_id = customer_id,
            astrologer_id = astrologerId!!,
            wallet_type = "chat",
            tracking_id = tracking_id,
            twilio_id = "89asd89yasd8",
            amount = String.format("%.2f", amount_deduct),
            call_per_min = chatRate!!,
            wallet_duration = minutesDuration.toString(),
            start_date_time = startDateTime!!,
            end_date_time = endDateTime!!
        )
        // Stored before the request; createWalletTransactionNew removes it once the server
        // confirms.
        prefs.callTransactionBean = Gson().toJson(saveWalletTransactionsBeanNew)
        createWalletTransactionNew(saveWalletTransactionsBeanNew)
    }

    /**
     * The token arrives through the task's completion listener, which stores it in shared
     * preferences under "fcm_token".
     */
    private fun getFcmToken(): String {
        var fcmToken: String = ""

        val firebaseInstanceId = FirebaseMessaging.getInstance()

        firebaseInstanceId.token.addOnCompleteListener(OnCompleteListener<String> { task ->
            if (task.isSuccessful) {
                val fcm_token = task.result
                Log.e("", "fcm token received")
                fcmToken = fcm_token.toString()
                SharedPrefsUtils.setStringPreference(this, "fcm_token", fcmToken)
            }
        })
        return fcmToken
    }

    /**
     * Resets the running, accepted and ended flags in prefs and stops the background service. The
     * expert leaves the channel; the customer removes the expert. The end-chat receiver is
     * unregistered here only when the chat was not already ended.
     */
    override fun onDestroy() {
        Log.v("life_cycle", "onDestroy")

        prefs.isActRunning = false
        prefs.isRequestAccepted = false
        prefs.isChatEnded = true
        stopService(Intent(this, MessageBackgroundService::class.java))
        if (prefs.isExpertLoggedIn) {
            isEndFromUser = false
            channel?.leave(ToastStatusListener("Successfully joined channel", "Failed to join channel"))
            finish()
        }
        else {
            isEndFromUser = true
            own_ended = true
            channel?.members?.removeByIdentity(mOpponentUser, ToastStatusListener(
                "Successful removeMember operation",
                "Error in removeMember operation"
            ))
            if (!isChatEnded) {
                unRegisterBroadcastReceiver()
            }
        }
        super.onDestroy()
    }

    /**
     * Assigned in registerEndChatReceiver, which init calls during onCreate.
     */
    private lateinit var endChatRequestReceiver: EndChatRequestReceiver


    private fun registerEndChatReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("end_chat")
        endChatRequestReceiver = EndChatRequestReceiver()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            endChatRequestReceiver,
            intentFilter
        )
    }

    /**
     * Adapts Twilio's StatusListener to two lambdas. Every error is also reported to Mixpanel with
     * its message and code, and logged.
     */
    open class ChatStatusListener(
        val fail: (ErrorInfo) -> Unit = {},
        val success: () -> Unit = {}
    ) : StatusListener() {
        override fun onSuccess() {
            success.invoke()
        }

        override fun onError(err: ErrorInfo) {
            fail.invoke(err)
            Utility.updateMixPanel("Chat Error", err.message, err.code.toString())
            Log.v("chat_error", err.message)
        }
    }

    /**
     * Keeps two message texts alongside the callbacks. Success runs the success lambda, and errors
     * go through the parent's reporting.
     */
    class StatusCheckListener(
        val okText: String,
        val errorText: String,
        fail: (ErrorInfo) -> Unit = {}, success: () -> Unit = {})
        : ChatStatusListener(fail, success) {

        override fun onSuccess() {
            success.invoke()
        }

        override fun onError(err: ErrorInfo) {
            super.onError(err)
        }
    }

    private fun unRegisterBroadcastReceiver() {
        if (endChatRequestReceiver != null)
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(endChatRequestReceiver)
    }

    // EndChat Receiver
    inner class EndChatRequestReceiver : BroadcastReceiver() {
        /**
         * Gives EndChatRequestRunnable access to the enclosing screen through this receiver.
         */
        val activity: TwilioChatActivity get() = this@TwilioChatActivity
        /**
         * Clears isRequestAccepted for any action it receives. Only "end_chat" schedules
         * EndChatRequestRunnable 2000 ms later on the current thread's looper, passing this
         * receiver and the context.
         */
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("Twilio _Chat", "Inside End Chat Request")

            prefs.isRequestAccepted = false
            val action = intent.action
            if (action != null) {
                when (action) {
                    "end_chat" -> {
                        Handler().postDelayed({
                            EndChatRequestRunnable(this, context).run()
                        }, 2000)
                    }
                }
            }
        }
    }

    /**
     * Stops the chronometer and marks the chat ended, so no endChat request is sent from this
     * screen afterwards. Pressing OK closes the screen.
     */
    private fun showEndSessionDialog() {
        chat_chronometer.stop()
        isChatEnded = true
        val fragment = SingleButtonDialogFragment.newInstance("Session End", "Your Opponent User Left the chat")
        fragment.txtOkay = {
            println("Clicked Okay in Support popup")
            finish()
        }
        fragment.show(supportFragmentManager, ProfileFragment.TAG)
    }

    /**
     * Starts a 120-second timer. When it finishes it ends the chat by role: the expert leaves, and
     * the customer removes the expert and sends endChat once.
     */
    fun lastMessageCounter() {
        lastMessageTimer = object : CountDownTimer(120000, 1000) {
            override fun onTick(p0: Long) {
                Task.delay(100)
                LastMsgcounter++
                Log.v("last_msg_counter", LastMsgcounter.toString())
            }

            override fun onFinish() {
                Log.v("last_msg_counter", "finished")
                if (prefs.isExpertLoggedIn) {
                    isEndFromUser = false
                    channel?.leave(ToastStatusListener("Successfully joined channel", "Failed to join channel"))
                    finish()
                }
                else {
                    isEndFromUser = true
                    channel?.members?.removeByIdentity(mOpponentUser, ToastStatusListener(
                        "Successful removeMember operation",
                        "Error in removeMember operation"
                    ))
                    if (!isChatEnded) {
                        endChatApiCall()
                    }
                }
            }
        }
        lastMessageTimer.start()
    }

    /**
     * A charge of zero whole minutes closes the screen without feedback. For example, a
     * minutesDuration of 0.0 gives ceil 0 × rate = 0. Otherwise the rating dialog shows the
     * amount; closing it with a rating above 0 finishes, and submitting goes to
     * FeedbackSubmitHandler.
     */
    fun showFeedbackAlert(customer_wallet_id: String, amount: String) {
        var bean = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        if (ceil(minutesDuration).toInt()* chatRate?.toInt()!! == 0){
            finish()
        }
        else {
            val fragment =
                FeedbackDialogFragment.newInstance("Chat Ended", "How satisfied are you with astrologer?",amount)

            fragment.txtClose = {rating ->
                Utility.updateMixPanel("Cross Button clicked on Review Popup", "Clicked", true)
                if (rating > 0) {
                    finish()
                }
            }

            fragment.txtOkay = FeedbackSubmitHandler(this@TwilioChatActivity, bean, customer_wallet_id)

            fragment.show(supportFragmentManager, ProfileFragment.TAG)
        }
    }

    /**
     * Reacts when the view model's shouldEndChat turns true, following the same steps as the
     * broadcast end path. The expert leaves the channel; the customer stores the end details in
     * prefs, removes the expert and sends endChat once.
     */
    fun lastChatMessageObserver() {
        viewModel.shouldEndChat.observe(this, Observer<Boolean> { result ->
            if (result) {
                if (prefs.isExpertLoggedIn) {
                    isEndFromUser = false
                    channel?.leave(ToastStatusListener("Successfully joined channel", "Failed to join channel"))
                    finish()
                }
                else {
                    Log.i("MessageBackground", "Chat ended from notification")
                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val cal: Calendar = Calendar.getInstance()
                    endDateTime = dateFormat.format(cal.time)
                    val elapsedMillis: Double = (SystemClock.elapsedRealtime() - chat_chronometer.base - 4000).toDouble()
                    minutesDuration = elapsedMillis / (60 * 1000)
                    chat_chronometer.stop()
                    val amountSpent: Int = ceil(minutesDuration).toInt() * chatRate?.toInt()!!
                    Log.i("MessageBackground", "EndTime  --------------${endDateTime}")
                    Log.i("MessageBackground", "duration milisconds ---------------${elapsedMillis}")
                    Log.i("MessageBackground", "amountSpent -------------------${amountSpent}")
                    isEndFromUser = true
                    channel?.members?.removeByIdentity(
                        mOpponentUser,
                        ToastStatusListener(
                            "Successful removeMember operation",
                            "Error in removeMember operation"
                        ))
                    val obj = EndChatPreferenceBean(
                        chatRequestSk.toString(),
                        amountSpent.toString(),
                        astrologerId.toString(),
                        chatRate.toString(),
                        endDateTime.toString(),
                        startDateTime.toString(),
                        minutesDuration.toString()
                    )
                    prefs.endChatRequestPreference = Gson().toJson(obj)
                    if (!isChatEnded) {
                        endChatApiCall()
                    }
                }
            }
        })
    }

    /**
     * Expert-side values taken from the intent in retrieveChatAccessToken. customer_wallet and
     * price set the length of the wallet countdown.
     */
    var customer_name: String = ""
    var customer_wallet: String = ""
    var price: String = ""

    override fun onStart() {
        super.onStart()
    }

    /**
     * Marks the screen as running for startTimeCounter's check and registers both local receivers.
     * It rebinds the service once the chat is connected, and repeats the session-end dialog if the
     * customer left while the expert was away.
     */
    override fun onResume() {
        super.onResume()
        Log.v("life_cycle", "onResume")
        prefs.isActRunning = true
        LocalBroadcastManager.getInstance(this).registerReceiver(messageTimerReceiver, IntentFilter("com.weldazo.astroveda.broadcast") )
        LocalBroadcastManager.getInstance(this).registerReceiver(onDownloadCompletedRceiver, IntentFilter(ACTION_DOWNLOAD_COMPLETE))
        if (isChatConnected) {
            bindService(Intent(this, MessageBackgroundService::class.java), mServiceConnection, Context.BIND_AUTO_CREATE)

        }
        if (screen_off_chat_ended){
            showEndSessionDialog()
        }
    }

    /**
     * Unbinds the service unless the image picker caused the stop. It then computes a pro-rated
     * charge from the chronometer and saves the channel name for a later resume. For example,
     * 94000 ms since the base gives 1 minute 30 seconds, or 15.0 at rate 10.
     */
    override fun onStop() {
        super.onStop()
        prefs.isActRunning = false
        if (mBound && !isImageIntent) {
            unbindService(mServiceConnection)
            mBound = false
        }

        val dateFormat: DateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val cal: java.util.Calendar = java.util.Calendar.getInstance()
        endDateTime = dateFormat.format(cal.time)
        val elapsedMillis =
            (SystemClock.elapsedRealtime() - chat_chronometer.base - 4000).toDouble()
        minutesDuration = elapsedMillis / (60 * 1000)
        chat_chronometer.stop()
        val mins = floor((elapsedMillis/1000.00)/60)
        val sec = floor((elapsedMillis/1000.00)%60)
        Log.i("MessageBackground", "Minutes -------------------${mins}")
        Log.i("MessageBackground", "seconds -------------------${sec}")
        val amountSpent: Float = (mins * chatRate?.toFloat()!!).toFloat() + (sec/60*chatRate?.toFloat()!!).toFloat()
        Log.i("MessageBackground", "EndTime  --------------${endDateTime}")
        Log.i("MessageBackground", "duration milisconds ---------------${elapsedMillis}")
        Log.i("MessageBackground", "amountSpent -------------------${amountSpent}")
        // A pending transaction is stored in prefs only for a connected, unended chat with a
        // tracking id, and not while picking an image.
        if (!isChatEnded && tracking_id != "" && !isImageIntent) {
            if (customer_id != null && astrologerId != null && chatRate != null && startDateTime != null && endDateTime != null && isChatConnected) {
                val obj = SaveWalletTransactionNewRequestBean(
                    apiType = "saveTransactionWalletNew",
                    customer_id = customer_id,
                    astrologer_id = astrologerId!!,
                    wallet_type = "chat",
                    tracking_id = tracking_id,
                    twilio_id = "89asd89yasd8",
                    amount = amountSpent.toString(),
                    call_per_min = chatRate!!,
                    wallet_duration = minutesDuration.toString(),
                    start_date_time = startDateTime!!,
                    end_date_time = endDateTime!!
                )
                prefs.callTransactionBean = Gson().toJson(obj)
            }
        }
        Log.v("life_cycle", "onStop")
        // Read back by getIntentData when the screen is reopened with resume_chat set to "true".
        prefs.channel_name = mChannelName.toString()
    }

    /**
     * Unregisters both local receivers registered in onResume, so broadcasts sent while the screen
     * is paused are not received.
     */
    override fun onPause() {
        Log.v("life_cycle", "onPause")
        prefs.isActRunning = false
        if (onDownloadCompletedRceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(onDownloadCompletedRceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageTimerReceiver)
        super.onPause()
    }

    /**
     * Compares the class name against each entry returned by ActivityManager.getRunningServices.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * On success, removes the stored end-chat details from prefs and writes the new wallet balance
     * through saveData. LOADING and ERROR only toggle the progress view.
     */
    private fun updateWalletTransaction(
        apiType: String,
        wallet_id: String,
        twilio_id: String,
        amount: String,
        wallet_duration: String,
        end_date_time: String
    ) {
        viewModel.updateWalletTransaction(
            apiType,
            wallet_id,
            twilio_id,
            amount,
            wallet_duration,
            end_date_time
        ).observe(this, androidx.lifecycle.Observer {
            it?.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        ll_chat_progress.visibility = View.GONE
                        prefs.removeendChatRequestPreference()
                        resource.data?.let { updateWalletResponse ->
                            saveData(updateWalletResponse)
                        }
                    }
                    ERROR -> {
                        println("")
                        ll_chat_progress.visibility = View.GONE
                    }
                    LOADING -> {
                        println("")
                        ll_chat_progress.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Re-reads the stored login response so only wallet_amount changes, then writes it back. The
     * cached obj is replaced as well.
     */
    private fun saveData(walletResponsebean: UpdateWalletResponsebean) {
        obj = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        obj.data?.wallet_amount = walletResponsebean.customer_detail.wallet_amount
        prefs.loginResponse = Gson().toJson(obj)
        if (wallet_ended) {
            ll_chat_progress.visibility = View.GONE
        }
    }

    /**
     * Tells the customer the request was rejected, and OK closes the screen. The dialog shows only
     * when the framework fragmentManager returns a transaction.
     */
    fun showAlert(){
        val fragment = SingleButtonDialogFragment.newInstance("Chat request rejected", "Your chat request is rejected please try after some time!")
        fragment.txtOkay = {
            println("Clicked Okay in Support popup")
            finish()
        }
        val transaction = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && transaction != null)
            transaction.remove(prev)
        transaction?.addToBackStack(null)
        if (transaction != null)  fragment.show(supportFragmentManager, ProfileFragment.TAG)
    }

    /**
     * The customer's user id, set from the login response on the customer side or from the intent
     * on the expert side. It is sent with every wallet transaction.
     */
    var customer_id: String = ""
    var astrologer_id: String = ""


    /**
     * Counts down the time the wallet covers and shows the remaining minutes and seconds. When it
     * finishes, the customer side marks the wallet as ended, removes the expert, sends endChat
     * once and shows the recharge dialog.
     */
    fun WalletCountDown(millisInFuture: Long) {
        val timer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onFinish() {
                // Only the customer side acts when the wallet runs out; the expert's timer
                // finishes without effect.
                if (!prefs.isExpertLoggedIn) {
                    wallet_ended = true
                    isEndFromUser = true
                    own_ended = true
                    channel?.members?.removeByIdentity(
                        mOpponentUser, ToastStatusListener(
                            "Successful removeMember operation",
                            "Error in removeMember operation"
                        ))
                    Utility.updateMixPanel("Balance Run Out", "On", "Chat")
                    if (!isChatEnded) {
                        endChatApiCall()
                    }
                    showFundsAlert()
                }
            }

            // For example, 125000 ms left gives 2 minutes and 5 seconds, shown as "2:5" because
            // the seconds are not padded.
            override fun onTick(p0: Long) {
                time_in_milli_seconds = p0
                Log.v("timer_count", "Time left     $time_in_milli_seconds")
                val minutes_left = time_in_milli_seconds / 1000 / 60
                Log.v("timer_count", "Minutes $minutes_left")
                val seconds_left = ((time_in_milli_seconds / 1000) % 60)
                Log.v("timer_count", " Seconds $seconds_left")

                tvWalletLeft.visibility = View.VISIBLE
                billing_started.visibility = View.VISIBLE
                tvWalletLeft.text = "$minutes_left:$seconds_left"
            }
        }

        wallet_count_down = timer
        timer.start()
    }


    /**
     * Channel models keyed by sid, cleared at the start of each getChannels call.
     */
    private val channels = HashMap<String, ChannelModel>()
    /**
     * Starts a paged listing of the user's channels. getChannelsPage walks the remaining pages and
     * then picks or creates the chat channel.
     */
    private fun getChannels() {
        channels.clear()
        MainApplication.getInstance().basicClient.chatClient?.channels?.getUserChannelsList(object :
            CallbackListener<Paginator<ChannelDescriptor>>() {
            override fun onSuccess(channelDescriptorPaginator: Paginator<ChannelDescriptor>) {
                Log.v("channels", "")
                getChannelsPage(channelDescriptorPaginator)
            }

            override fun onError(errorInfo: ErrorInfo) {
                super.onError(errorInfo)
                Log.v("channels", "")
            }
        })
    }

    /**
     * A function to get and add all user Channels,
     * call itself if the list has more pages.
     */
    private fun getChannelsPage(paginator: Paginator<ChannelDescriptor>) {
        // Adds each descriptor on this page. A later page with the same sid overwrites the earlier
        // entry.
        for (descriptor in paginator.items) {
            channels[descriptor.sid] = ChannelModel(descriptor)
        }
        // Each next page calls this method again, so the subscribed-channel check runs only after
        // the last page. A next-page request that fails stops the chain there.
        if (paginator.hasNextPage()) {
            paginator.requestNextPage(object : CallbackListener<Paginator<ChannelDescriptor>>() {
                override fun onSuccess(channelDescriptorPaginator: Paginator<ChannelDescriptor>) {
                    getChannelsPage(channelDescriptorPaginator)
                }
            })
        }
        else {
            // Joins the first subscribed channel whose friendly name equals mChannelName, using
            // its sid. If none matches, or the list is null, a new public channel is created.
            val chanellist: List<Channel>? =
                MainApplication.getInstance().basicClient.chatClient?.channels?.subscribedChannels
            if (chanellist != null) {
                subscribedChanelsList = java.util.ArrayList()
                for (channel in chanellist) {
                    channels[channel.sid] = ChannelModel(channel)
                    Log.v("channle_name", channel.friendlyName)
                    if (channel.friendlyName == mChannelName) {
                        subscribedChanelsList.add(channel)
                        joinChannel(channel.sid)
                        break
                    }
                }
                if (subscribedChanelsList.size == 0) {
                    createChannelByUser()
                }
            }
            else {
                createChannelByUser()
            }
        }
    }


    /**
     * Shown when the wallet runs out. Recharge opens the wallet screen and closes this one;
     * dismissing just closes it.
     */
    private fun showFundsAlert() {
        val fragment = HoroscopeDialogFragment.newInstance(
            "Sadness!", "You ran out of balance. Please recharge to call the expert again.", "Recharge"
        )
        fragment.txtOkay = {
            val intent = Intent(this, WalletViewActivity::class.java)
            startActivity(intent)
            finish()
        }
        fragment.txtDismiss = {
            finish()
        }
        fragment.show(supportFragmentManager, ProfileFragment.TAG)
    }

    /**
     * true means read access was refused, so approving opens the app settings screen and the
     * return is handled in onActivityResult. false means write access was refused, so approving
     * asks for write permission again. Denying closes the screen. Both approve paths set
     * isRequestingPermission, so a later grant continues the setup flow.
     */
    fun showAlertAccess(value: Boolean){

        val fragment = MyCustomDialogFragment.newInstance("Sadness!", "You choose not to give Media access. This means you will not be able to make chat with Experts.","Give Access")
        fragment.onApproveClick = { isApproved ->
            if (value) {
                isRequestingPermission = true
                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName,null))
                startActivityForResult(i, ASKING_PERMISSION_SETTING_CODE)
            }
            else {
                ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    WRITE_PERMISSION_CODE)
                isRequestingPermission = true
            }
        }
        fragment.onDenyClick = { isDeny ->
            println("User Denied to give permission!!")
            finish()
        }
        fragment.show(supportFragmentManager, ProfileFragment.TAG)
    }

    /**
     * Reports the unanswered request to the backend with chatRequestSk and the three flags false,
     * false, true, and closes the screen on success. chatRequestSk!! throws if it is null.
     */
    fun missedChat() {
        viewModel.rejectActiveRequest(chatRequestSk!!, false, false, true, obj.login_detail.user_id, astrologerId!!)?.observe(this, androidx.lifecycle.Observer {
            it?.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        ll_chat_progress.visibility = View.GONE
                        finish()
                    }
                    ERROR -> {
                        ll_chat_progress.visibility = View.GONE
                        Toast.makeText(this, "ERROR", Toast.LENGTH_LONG).show()
                    }
                    LOADING -> {
                        ll_chat_progress.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * On success, shows the feedback dialog with the returned wallet key and amount unless the
     * wallet ran out. It then removes the transaction stored in prefs.
     */
    private fun createWalletTransactionNew(saveTransactionWalletNewRequestBean: SaveWalletTransactionNewRequestBean) {
        viewModel.createWalletTransactionNew(
            saveTransactionWalletNewRequestBean
        ).observe(this, androidx.lifecycle.Observer {
            it?.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        resource.data?.let { savewallettransactionresponse ->
                            if (!wallet_ended) {
                                showFeedbackAlert(savewallettransactionresponse.wallet_detail.sk, savewallettransactionresponse.wallet_detail.amount)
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

    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * The expert takes the customer's details, wallet, price and tracking id from the intent, and
     * its own id and rate from the login. The customer takes the expert's details and rate from
     * the intent. Both then check read and then write storage before logging in.
     */
    private fun retrieveChatAccessToken() {
        if (prefs.isExpertLoggedIn) {
            customer_name = "${intent.getStringExtra("customer_name")}"
            opponentName.text = customer_name
            mChannelName = intent.getStringExtra("channel_name")
            customerEmail = intent.getStringExtra("customer_email")
            mOpponentUser = intent.getStringExtra("customer_email")
            customer_wallet = "${intent.getStringExtra("wallet_left")}"
            mOpponentPic = intent.getStringExtra("profile_pic")
            price = "${intent.getStringExtra("price")}"
            // Tells the expert's send path and createChannel that the channel already exists and
            // only needs fetching.
            isChannelCreated = true
            Utility.updateMixPanel("Chat accepted by Expert", "accepted", true)
            Utility.logFbEventSingle("ChatAcceptedByExpert")
            astrologerId = obj.login_detail.user_id
            chatRate = obj.data.chat_rate
            customer_id = "${intent.getStringExtra("customer_id")}"
            tracking_id = "${intent.getStringExtra("tracking_id")}"
        }
        else {
            mOpponentUserName = intent.getStringExtra("full_name")
            opponentName.text = mOpponentUserName
            mChannelName = intent.getStringExtra("channel_name")
            mOpponentUser = intent.getStringExtra("astrologer_email")
            astrologerId = intent.getStringExtra("astrologer_id")
            mOpponentPic = intent.getStringExtra("profile_image")
            chatCategory = intent.getStringExtra("chat_category")
            chatRate = intent.getStringExtra("chat_rate")
            customer_id = obj.login_detail.user_id
            requestingChatText.text = "Requesting chat with $mOpponentUserName"
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //permission was not enabled
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                val permission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                //show popup to request permission
                requestPermissions(permission, PERMISSION_CODE)
                isRequestingPermission = true
            }
            else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                //show popup to request permission
                requestPermissions(permission, WRITE_PERMISSION_CODE)
                isRequestingPermission = true
            }
            else {
                startTwillioLogin()
            }
        }
        else {
            startTwillioLogin()
        }
    }

    /**
     * The customer sees the waiting text and the 120-second counter, and the expert sees the
     * progress loader. The login then uses a token URL with identity set to the user's email,
     * realm "us1" and ttl "3000". Its result arrives in onLoginFinished or onLoginError.
     */
    fun startTwillioLogin() {
        if (!prefs.isExpertLoggedIn) {
            ll_chat_progress.visibility = View.GONE
            llDummyText.visibility = View.VISIBLE
            startTimeCounter()
        }
        else {
            ll_chat_progress.visibility = View.VISIBLE
        }
        var bean = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        if (bean != null) {
            val endpoint: String = Uri.parse(RetrofitBuilder.url("https://chat-token.example/token.php"))
                .buildUpon()
                .appendQueryParameter("identity", bean.data.email)
                .appendQueryParameter("realm", "us1")
                .appendQueryParameter("ttl", "3000")
                .build()
                .toString()
            MainApplication.getInstance().basicClient.login(bean.data.email, true, "us1", endpoint, this)
        }
    }

    /**
     * The expert fetches the channel by name and the customer lists channels. The view model is
     * created afterwards, in the same call.
     */
    override fun onLoginFinished() {
        if (prefs.isExpertLoggedIn) {
            joinChannelByExpert()
        }
        else {
            getChannels()
        }
        setupViewModel()
    }

    override fun onLoginError(errorMessage: String) {
    }

    override fun onLoginStarted() {

    }

    override fun onLogoutFinished() {
    }

    /**
     * Each message from the other side restarts the view model's last-message timer. When no timer
     * exists yet, the counter is started first. The send and upload buttons are re-enabled and the
     * whole list is rebuilt.
     */
    override fun onMessageAdded(message: Message?) {
        Log.v("message_detail", "" + message!!.author)
        if (message.author != obj.data.email && viewModel.isTimerInitialized) {
            viewModel.timer.cancel()
            viewModel.startLastMessageCounter()
            viewModel.timer.start()
        }
        else if (message.author != obj.data.email) {
            viewModel.startLastMessageCounter()
            viewModel.timer.start()
        }
        Log.v("chat_call_backs", "message_added")
        iv_send_msg.isClickable = true
        ivUploadFile.isClickable = true
        setupListView()
    }

    override fun onMessageUpdated(p0: Message?, p1: Message.UpdateReason?) {
        Log.v("chat_call_backs", "message_updated")
    }

    override fun onMessageDeleted(p0: Message?) {
    }

    override fun onMemberAdded(p0: Member?) {
        Log.v("chat_call_backs", "onMemberAdded-- ${p0?.identity}")

    }

    override fun onMemberUpdated(p0: Member?, p1: Member.UpdateReason?) {
        Log.v("chat_call_backs", "onMemberUpdated -- $p0")
    }

    /**
     * Runs when a member leaves the channel. It cancels the inactivity timer and broadcasts
     * "remove_notif", then branches. A connected customer ends the chat. An unconnected customer
     * sees the rejection alert, or the screen closes if the customer removed the expert. The
     * expert stops the wallet timer and sees the session-end dialog.
     */
    override fun onMemberDeleted(p0: Member?) {
        Log.v("chat_call_backs", "onMemberDeleted --identity ${p0?.identity}")
        Log.v("chat_call_backs", "onMemberDeleted -- friendly name${p0?.channel!!.friendlyName}")
        Log.v("chat_call_backs", "onMemberDeleted -- created by${p0?.channel!!.createdBy}")
        Log.v("chat_call_backs", "onMemberDeleted -- sid${p0?.channel!!.sid}")
        if (viewModel.isTimerInitialized) {
            viewModel.timer.cancel()
        }
        var intent = Intent("remove_notif")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val loginDetailBean = Gson().fromJson(
            prefs.loginResponse,
            LoginResponseBean::class.java
        )
        try {
            // The !! throws if isEndFromUser is null, and the catch below logs that.
            isEndFromUser!!
            if (!prefs.isExpertLoggedIn && isChatConnected) {
                if (isChatConnected && !own_ended) {
                    Toast.makeText(
                        this,
                        " Your opponent left the chat",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                if (!isChatEnded) {
                    endChatApiCall()
                }
                return
            }
            if (!prefs.isExpertLoggedIn) {
                llDummyText.visibility = View.GONE
                if (isEndFromUser == false) {
                    showAlert()
                }
                else {
                    finish()
                }
            }
            else {
                // screen_off_chat_ended lets onResume show the dialog again if the screen was in
                // the background.
                if (this::wallet_count_down.isInitialized) {
                    wallet_count_down.cancel()
                    screen_off_chat_ended = true
                }
                showEndSessionDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTypingStarted(p0: Channel?, p1: Member?) {
    }

    override fun onTypingEnded(p0: Channel?, p1: Member?) {
    }

    override fun onSynchronizationChanged(p0: Channel?) {
    }

    /**
     * A new intent with resume_chat set to "false" ends the chat. The expert leaves immediately;
     * the customer gets the confirmation dialog.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val bundle = intent.extras
        if (bundle != null) {
            val resumeChat: String? = bundle.getString("resume_chat")
            if (resumeChat != null && resumeChat == "false") {
                if (prefs.isExpertLoggedIn) {
                    isEndFromUser = false
                    channel?.leave(ToastStatusListener("Successfully joined channel", "Failed to join channel"))
                    finish()
                }
                else {
                    showEndChatDialog("End Chat button on chat screen")
                }
                Log.v("new_intent_value", resumeChat)
            }
        }
    }

}
