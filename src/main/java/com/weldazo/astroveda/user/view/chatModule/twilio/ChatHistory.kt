/*
 * Shows the stored message history of one chat channel, chosen by the channel name passed in the
 * launch intent. Start-up runs as a fixed chain. Storage permissions are checked, read first and
 * then write. After that the chat client logs in, onLoginFinished pages through the user's
 * channels, and the matching subscribed channel is fetched. The list is built and the last
 * messages loaded only once that channel reports JOINED. Media attached to messages is looked up
 * under DCIM/CHAT_IMAGES, a missing file is downloaded through DownloadManager, and a local
 * download_complete broadcast makes the screen reload the history so the new file path is picked
 * up.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.MyCustomDialogFragment
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.viewModel.ChannelModel
import com.weldazo.astroveda.util.Prefs
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ChannelDescriptor
import com.twilio.chat.ChannelListener
import com.twilio.chat.ErrorInfo
import com.twilio.chat.Member
import com.twilio.chat.Message
import com.twilio.chat.Paginator

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.jetbrains.anko.downloadManager

import unnamed.ChatCallbackListener

/**
 * Acts as its own ChannelListener and login listener. Only the login callbacks do work and the
 * channel callbacks are empty, so messages that arrive while the screen is open appear only when
 * loadAndShowMessages runs again.
 */
class ChatHistory : AppCompatActivity(), ChannelListener, BasicChatClient.LoginListener  {
    /**
     * Assigned only in setupListView, so the message callback in loadAndShowMessages depends on
     * setupListView having run first.
     */
    private lateinit var adapter: ChatAdapter
    private val mTag = "TwilioChatActivity"
    /**
     * Created lazily from the application instance; it supplies the stored login JSON and the
     * isExpertLoggedIn flag.
     */
    private val prefs:Prefs by lazy { Prefs(MainApplication.instance) }
    /**
     * Passed to ChatAdapter in setupListView and rebuilt in place by loadAndShowMessages before
     * notifyDataSetChanged is called.
     */
    private val messageList = arrayListOf<MessageData>()
    /**
     * Set to the sid of the channel fetched in joinChannel.
     */
    private var sId = ""
    /**
     * Compared with the friendlyName of each subscribed channel to pick the one whose history is
     * shown.
     */
    private var mChannelName: String? = ""
    private var mChannelId: String? = ""
    private var mOpponentUserName: String? = ""
    /**
     * Gets a new list only when the client returns subscribed channels. It then holds at most one
     * channel, the one matched by name, because the loop returns right after adding it.
     */
    lateinit var subscribedChanelsList: ArrayList<Channel>
    private var mOpponentUser: String? = ""
    private var mOpponentPic: String? = ""
    /**
     * Request codes that route results to onRequestPermissionsResult: one for read storage, which
     * is asked first, and one for write storage.
     */
    private val PERMISSION_CODE = 1001
    private val WRITE_PERMISSION_CODE = 1002
    private var channel: Channel? = null
    /**
     * Request code for the app settings screen opened from showAlertAccess; its result re-runs the
     * same permission checks in onActivityResult.
     */
    private val ASKING_PERMISSION_SETTING_CODE = 89998

    private var astrologerId: String? = ""

    /**
     * Keyed by sid and rebuilt by getChannels. A later entry with the same sid overwrites an
     * earlier one, so a subscribed channel's model replaces the one built from its descriptor.
     */
    private val channels = hashMapOf<String, ChannelModel>()
    /**
     * Set whenever a permission request or settings visit is under way. onRequestPermissionsResult
     * continues the chain to startTwillioLogin only while it is true, and clears it before logging
     * in.
     */
    var isRequestingPermission = false
    /**
     * Keys of the form subPath plus file name already handed to DownloadManager by this activity
     * instance. loadAndShowMessages runs again after each completed download, and this set keeps a
     * missing file from being queued again on every reload. It is not persisted, so a new instance
     * starts empty.
     */
    private val queuedDownloads = hashSetOf<String>()

    /**
     * Starts the animated loader inside the progress overlay, then hands over to getIntentData,
     * which drives the rest of start-up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_history)
        val loader_request = Glide
            .with(this)
            .load(R.raw.loader_gif)
            .apply(RequestOptions())
        val custom_loader = this.findViewById<View>(R.id.ll_chat_history_progress).findViewById<AppCompatImageView>(R.id.custom_loader)
        // The target subclass only defers to the default behaviour, so the GIF is simply shown in
        // custom_loader.
        loader_request.into(object : DrawableImageViewTarget(custom_loader) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
            }
        })
        getIntentData()
    }
    /**
     * Reads the channel and opponent details from the launch intent, sets the header and back
     * button, then decides whether login can start now. For example, on Android 6.0 or later with
     * read granted but write denied, only the write request is made and login waits for
     * onRequestPermissionsResult. If the intent is null, nothing happens here, including login.
     */
    private fun getIntentData() {
        if (intent != null) {
            mChannelName = intent.getStringExtra("channel_name")
            mOpponentUser = intent.getStringExtra("astrologer_email")
            astrologerId = intent.getStringExtra("astrologer_id")
            mOpponentUserName = intent.getStringExtra("full_name")
            mOpponentPic = intent.getStringExtra("profile_image")
            mChannelId = intent.getStringExtra("channel_id")

            val opponentNameProduct:EnglishGrotesqueLightTextView =  this.findViewById(R.id.opponentNameHistory);
            opponentNameProduct.setText(mOpponentUserName)
            this.findViewById<AppCompatImageView>(R.id.iv_history_chat_back).setOnClickListener { this.onBackPressed() }
            // Below API 23 permissions are granted at install time, so login starts straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_DENIED) {
                    this.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_CODE)
                    isRequestingPermission = true
                } else {
                    //permission already granted
                    if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_DENIED) {
                        this.requestPermissions(arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            WRITE_PERMISSION_CODE)
                        isRequestingPermission = true
                    } else {
                        startTwillioLogin()
                    }
                }
            } else {
                startTwillioLogin()
            }
        }
    }
    /**
     * Runs when the user comes back from the app settings screen opened by showAlertAccess. It
     * repeats the read-then-write check from getIntentData, because the user may have granted
     * either permission, both or neither there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ASKING_PERMISSION_SETTING_CODE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_DENIED) {
                        this.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_CODE)
                        isRequestingPermission = true
                    } else {
                        //permission already granted
                        if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_DENIED) {
                            this.requestPermissions(arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                WRITE_PERMISSION_CODE)
                            isRequestingPermission = true
                        } else {
                            startTwillioLogin()
                        }
                    }
                } else {
                    startTwillioLogin()
                }
            }

        }
    }
    /**
     * Continues the permission chain: a granted read leads to the write check, a granted write
     * leads to login, and a denial of either shows showAlertAccess. Only the first entry of
     * grantResults is read, matching the single permission each request asks for. An empty array
     * counts as denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_CODE -> {
                if (grantResults.size > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {

                    //permission granted
                    if (isRequestingPermission) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_DENIED) {
                                this.requestPermissions(arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    WRITE_PERMISSION_CODE)
                                isRequestingPermission = true
                            } else {
                                isRequestingPermission = false
                                startTwillioLogin()
                            }
                        } else {
                            startTwillioLogin()
                        }
                    }
                } else {
                    //permission denied
                    showAlertAccess(true)
                }
                return
            }
            WRITE_PERMISSION_CODE -> {
                if (grantResults.size > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {

                    //permission granted
                    if (isRequestingPermission) {
                        isRequestingPermission = false
                        startTwillioLogin()
                    }
                } else {
                    //permission denied
                    showAlertAccess(false)
                }
                return
            }

        }


    }
    /**
     * value is true when the read permission was refused and false when the write permission was
     * refused. For read, approving opens this app's details page in system settings, and the
     * result arrives in onActivityResult. For write, approving asks for the permission again.
     * Denying closes the screen.
     */
    fun showAlertAccess(value: Boolean) {
        val fragment = MyCustomDialogFragment.newInstance(
            "Sadness!",
            "You choose not to give Media access. This means you will not be able to view your chat history.",
            "Give Access"
        )
        fragment.onApproveClick = {
            if (value) {
                isRequestingPermission = true
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A package URI with this app's package name makes the settings page open on this
                // app.
                val uri = Uri.fromParts("package", getPackageName(), null)
                intent.data = uri
                this.startActivityForResult(intent, ASKING_PERMISSION_SETTING_CODE)
            } else {
                ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    WRITE_PERMISSION_CODE
                )
                isRequestingPermission = true
            }

        }
        fragment.onDenyClick = {
            System.out.println("User Denied to give permission!!")
            finish()

        }
        fragment.show(supportFragmentManager, ProfileFragment.TAG)
    }
    /**
     * Reached from onLoginFinished. Clears the channel map, shows the progress overlay and asks
     * for the first page of the user's channels. If the chat client or its channel list is null,
     * nothing is requested. An error only writes a log entry.
     */
    private fun getChannels() {
        channels.clear()
        this.findViewById<View>(R.id.ll_chat_history_progress).visibility = View.VISIBLE
        val chatClient = MainApplication.instance.basicClient.chatClient
        chatClient?.channels?.getUserChannelsList(object : CallbackListener<Paginator<ChannelDescriptor>>() {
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
     * Adds each descriptor on the page to channels by sid. It then either requests the next page,
     * recursing from its callback, or walks the subscribed channels when this is the last page.
     * For example, with three pages the first two calls only fill the map and the third opens the
     * channel whose friendlyName equals mChannelName. If none matches, no channel is opened and no
     * messages load.
     */
    private fun getChannelsPage(paginator: Paginator<ChannelDescriptor>) {
        paginator.items.forEach {
            channels[it.sid] =
                ChannelModel(it)
        }
        if (paginator.hasNextPage()) {
            paginator.requestNextPage(object :
                CallbackListener<Paginator<ChannelDescriptor>>() {
                override fun onSuccess(channelDescriptorPaginator: Paginator<ChannelDescriptor>) {
                    getChannelsPage(channelDescriptorPaginator)
                }
            })
        } else {
            val chatClient = MainApplication.instance.basicClient.chatClient
            // The subscribed channels come from the client's channel list, not from the pages just
            // walked; the paged descriptors only fill the channels map.
            val subscribedChannels = chatClient?.channels?.subscribedChannels
            if (subscribedChannels != null) {
                subscribedChanelsList = ArrayList()
                subscribedChannels.forEach { channel ->
                    channels[channel.sid] =
                        ChannelModel(channel)
                    Log.v("channle_name",channel.friendlyName)
                    // Stop at the first subscribed channel matching the requested name
                    if (channel.friendlyName.equals(mChannelName)) {
                        subscribedChanelsList.add(channel)
                        Log.v("channle_name",channel.sid)
                        // The sid, not the friendly name, is passed on.
                        this.joinChannel(channel.sid)
                        return
                    }
                }
            }

        }
    }
    /**
     * Fetches the channel for the given sid and stores it in channel. Only when its status is
     * JOINED does it register this activity as listener and build the list. For any other status
     * the channel is stored but nothing is shown. No join request is made here.
     */
    private fun joinChannel(channle_name:String ){
        val chatClient = MainApplication.instance.basicClient.chatClient
        chatClient?.channels?.getChannel(channle_name, ChatCallbackListener<Channel> { channel: Channel ->
            Log.e(mTag, "Astro Channel SID--" + channel.sid)
            sId = channel.sid
            this.channel = channel
            if (channel.status == Channel.ChannelStatus.JOINED) {
                this.channel?.addListener(this)
                setupListView()
            }
        })
    }
    /**
     * Attaches a linear layout manager and a ChatAdapter over messageList to the history
     * RecyclerView, then loads messages. The adapter must exist before loadAndShowMessages
     * notifies it.
     */
    private fun setupListView() {
        adapter = ChatAdapter(this, messageList)
        this.findViewById<RecyclerView>(R.id.rv_chat_history).layoutManager = LinearLayoutManager(this)
        this.findViewById<RecyclerView>(R.id.rv_chat_history).adapter = adapter
        loadAndShowMessages()
    }
    /**
     * Rebuilds messageList from the latest 100 messages of channel, three seconds after the call.
     * Each message becomes a MessageData. Its view type is VIEW_TYPE_SEND when the author equals
     * the logged-in email and VIEW_TYPE_RECEIVE otherwise, and its role type follows
     * isExpertLoggedIn. The download receiver also calls this method, so it needs channel and
     * adapter to be set. For example, a received image not yet in DCIM/CHAT_IMAGES is added with
     * an empty path and its download starts; after the broadcast, the reload finds the file and
     * passes its path.
     */
    fun loadAndShowMessages() {
        // The stored login JSON supplies the user's own email for the author check and the profile
        // pictures.
        val loginResponse = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)

        Log.v("chat_history","loading_messages")
        // Posted with a 3000 ms delay on a Handler bound to the calling thread's looper.
        Handler().postDelayed({
            channel!!.messages?.getLastMessages(100, ChatCallbackListener<List<Message?>?> { messages: List<Message?>? ->
                    messageList.clear()
                    // messageList was just cleared, so each reload replaces the previous entries
                    // instead of appending to them. members is passed unchanged into every
                    // MessageData.
                    val members = channel!!.members
                    this.findViewById<View>(R.id.ll_chat_history_progress).visibility = View.GONE
                    // For an empty history only the progress overlay is hidden; the adapter is not
                    // notified and nothing is scrolled.
                    if (!messages!!.isEmpty()) {
                        for (i in messages.indices) {
                            if (messages[i]!!.author == loginResponse.data.email){
                                if (i == messages.size -1){
                                    if (!prefs.isExpertLoggedIn) {
                                    }
                                }

                                // file_path stays empty unless the image is already on disk, so on
                                // the pass that starts a download the message is listed without a
                                // local file.
                                var file_path = ""

                                if (messages[i]!!.hasMedia()){
                                    getMedia(messages[i])?.fileName
                                    Log.e("chat_image"," has mediaaaa");
                                    Log.e("chat_image"," file name ------"+messages[i]!!.media.fileName);

                                    // Files are looked up by the last path segment of the media
                                    // file name under DCIM/CHAT_IMAGES, the same place
                                    // startFileDownload saves them.
                                    if (isFileExists(getMedia(messages[i])?.fileName, "CHAT_IMAGES")){
                                        Log.e("chat_image"," file exists");

                                        file_path = getFilePath(getMedia(messages[i])?.fileName, "CHAT_IMAGES")
                                    } else {
                                        Log.e("chat_image"," file  not exists");
                                        // The temporary URL arrives asynchronously. The download
                                        // it starts is keyed in queuedDownloads, so reloads before
                                        // it finishes do not queue the same file twice.
                                        messages[i]!!.media?.getContentTemporaryUrl(object : CallbackListener<String?>() {
                                            override fun onSuccess(url: String?) {
                                                val messageSid = messages[i]!!.media.sid
                                                Log.e("chat_image",  "Media Url--$messageSid")
                                                Log.e("chat_image"," file  temprory link recieved");
                                                Log.e("chat_image",  "Download Url--$url")
                                                startFileDownload(messages[i]!!.media.fileName, url, Environment.DIRECTORY_DCIM, File.separator + "CHAT_IMAGES" + File.separator);
                                            }
                                        })
                                    }

                                }
                                // The picture arguments differ by role. When an expert is logged
                                // in, the user's own profile_image and an empty string are passed;
                                // otherwise mOpponentPic and the user's own picture are passed.
                                if (prefs.isExpertLoggedIn) {
                                    messageList.add(MessageData(messages[i]!!, members,mOpponentUser,ChatAdapter.VIEW_TYPE_SEND,messages[i]!!.messageBody,file_path, getMedia(messages[i]),messages[i]!!.hasMedia(),loginResponse.data.profile_image,"",ChatAdapter.VIEW_TYPE_ASTROLOGER,
                                        getTime(messages[i]!!.dateCreated)))
                                } else {
                                    // Falls back to profile_pic when profile_image is null, empty
                                    // or the literal text null.
                                    val opponent_pic = if (loginResponse.data.profile_image != null && !loginResponse.data.profile_image.equals("null") && !loginResponse.data.profile_image.equals("")) loginResponse.data.profile_image else loginResponse.data.profile_pic
                                    messageList.add(MessageData(messages[i]!!, members,mOpponentUser,ChatAdapter.VIEW_TYPE_SEND,messages[i]!!.messageBody,file_path, getMedia(messages[i]),messages[i]!!.hasMedia(),mOpponentPic,opponent_pic,ChatAdapter.VIEW_TYPE_USER,
                                        getTime(messages[i]!!.dateCreated)))
                                }
                            } else {
                                Log.v("author_", "no")

                                Log.v("date_message", "Date created-------------" + messages[i]!!.dateCreated)
                                // Received media messages go through the same lookup and download
                                // steps as sent ones; only the view type differs.
                                if (messages[i]!!.hasMedia()){
                                    Log.e("Message","Message SID" + messages[i]!!.sid)
                                    Log.e("chat_image"," has mediaaaa");
                                     var file_name = messages[i]!!.media.fileName;
                                    Log.e("chat_image"," file name ------"+messages[i]!!.media.fileName);

                                    var file_path = ""

                                    getMedia(messages[i])

                                    if (isFileExists(getMedia(messages[i])?.fileName, "CHAT_IMAGES")){
                                        Log.e("chat_image"," file exists");

                                        file_path = getFilePath(getMedia(messages[i])?.fileName, "CHAT_IMAGES")
                                    } else {
                                        Log.e("chat_image"," file not exists");
                                        messages[i]!!.media?.getContentTemporaryUrl(object : CallbackListener<String?>() {
                                            override fun onSuccess(url: String?) {
                                                Log.e("chat_image"," downlaodable link received");

                                                val messageSid = messages[i]!!.media.sid
                                                Log.e("chat_image",  " Url--$messageSid")
                                                Log.e("chat_image",  "Download Url--$url")
                                                startFileDownload(messages[i]!!.media.fileName, url, Environment.DIRECTORY_DCIM, File.separator + "CHAT_IMAGES" + File.separator);
                                            }
                                        })


                                    }

                                    // In the expert case, received messages carry
                                    // mOpponentPic.toString(), so a null opponent picture becomes
                                    // the text null.
                                    if (prefs.isExpertLoggedIn) {
                                        messageList.add(MessageData(messages[i]!!, members,mOpponentUser,ChatAdapter.VIEW_TYPE_RECEIVE,messages[i]!!.messageBody,file_path, getMedia(messages[i]),messages[i]!!.hasMedia(),loginResponse.data.profile_image,mOpponentPic.toString(),ChatAdapter.VIEW_TYPE_ASTROLOGER,
                                            getTime(messages[i]!!.dateCreated)))
                                    } else {
                                        val opponent_pic = if (loginResponse.data.profile_image != null && !loginResponse.data.profile_image.equals("null") && !loginResponse.data.profile_image.equals("")) loginResponse.data.profile_image else loginResponse.data.profile_pic
                                        messageList.add(MessageData(messages[i]!!, members,mOpponentUser,ChatAdapter.VIEW_TYPE_RECEIVE,messages[i]!!.messageBody,file_path, getMedia(messages[i]),messages[i]!!.hasMedia(),mOpponentPic,opponent_pic,ChatAdapter.VIEW_TYPE_USER,
                                            getTime(messages[i]!!.dateCreated)))
                                    }
                                } else {
                                       // Received text-only messages get an empty file path and
                                       // never trigger a download.
                                       if (prefs.isExpertLoggedIn) {
                                        messageList.add(MessageData(messages[i]!!, members,mOpponentUser,ChatAdapter.VIEW_TYPE_RECEIVE,messages[i]!!.messageBody,"", getMedia(messages[i]),messages[i]!!.hasMedia(),loginResponse.data.profile_image,mOpponentPic.toString(),ChatAdapter.VIEW_TYPE_ASTROLOGER,
                                            getTime(messages[i]!!.dateCreated)))
                                    } else {
                                        val opponent_pic =
                                            if (loginResponse.data.profile_image != null && !loginResponse.data.profile_image.equals(
                                                    "null"
                                                ) && !loginResponse.data.profile_image.equals("")
                                            ) loginResponse.data.profile_image else loginResponse.data.profile_pic
                                        messageList.add(MessageData(messages[i]!!,members,mOpponentUser,ChatAdapter.VIEW_TYPE_RECEIVE,messages[i]!!.messageBody,"",getMedia(messages[i]),messages[i]!!.hasMedia(),mOpponentPic,opponent_pic,ChatAdapter.VIEW_TYPE_USER,
                                            getTime(messages[i]!!.dateCreated)))
                                    }
                                }
                            }
                        }
                        // The adapter is notified once, after the whole list has been rebuilt.
                        adapter.notifyDataSetChanged()
                        // Scrolls to the last index, for example position 99 when all 100 fetched
                        // messages were added.
                        this.findViewById<RecyclerView>(R.id.rv_chat_history).scrollToPosition(messageList.size -1 )
                        // The enclosing scroll view is scrolled to the bottom in a posted
                        // runnable, so the scroll runs after the RecyclerView has laid out its new
                        // rows.
                        this.findViewById<NestedScrollView>(R.id.chatHisttoryScrollView).post(Runnable {
                            findViewById<NestedScrollView>(R.id.chatHisttoryScrollView).fullScroll(View.FOCUS_DOWN)
                        })
                    }

                })
        }, 3000)
    }
    /**
     * Parses the creation time as a UTC timestamp with milliseconds and a literal Z, and returns
     * hour and minute in the device's time zone in 12-hour form with an AM/PM marker. For example,
     * a UTC time of 13:05:00.000 on a device set to UTC gives 01:05 PM. Text without milliseconds
     * does not match the pattern, and parse then throws ParseException.
     */
    private fun getTime(time: String):String {
        Log.v("date_message", "Date created-------------" + time)
        Log.v("author_", "yes")
        val tz = TimeZone.getTimeZone("UTC")
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        df.setTimeZone(tz)
        // Locale.US fixes the AM/PM marker text regardless of the device language.
        val FORMATTER = SimpleDateFormat("hh:mm aa", Locale.US)
        FORMATTER.setTimeZone(TimeZone.getDefault())
        val date = df.parse(time)
        return FORMATTER.format(date)
    }
    /**
     * Returns the message's media, or null when the message or its media is null.
     */
    fun getMedia(message: Message?): Message.Media? {
        return if (message?.media != null) message!!.media else null
    }
    /**
     * Keeps only the text after the last slash. uploads/pic.jpg becomes pic.jpg, a name without a
     * slash is kept whole, and a name ending in a slash becomes empty.
     */
    private fun mediaFileName(fileName: String?): String? = fileName?.substringAfterLast('/')

    /**
     * Queues one download of downloadUrl into the public dirType directory at subPath plus the
     * trimmed file name. Names that are empty, a single dot or two dots are dropped, and a key
     * already in queuedDownloads is skipped, so each file is queued at most once per activity
     * instance. For example, uploads/pic.jpg with the arguments used in loadAndShowMessages is
     * saved as DCIM/CHAT_IMAGES/pic.jpg, the path getFilePath builds for it.
     */
    fun startFileDownload(fileName: String?, downloadUrl: String?, dirType: String, subPath: String) {
        val name = mediaFileName(fileName)
        if (name == "" || name == "." || name == "..") return
        if (!queuedDownloads.add(subPath + name)) return
        var request: DownloadManager.Request? = null
        val downloadManager: DownloadManager? = this.downloadManager
        if (downloadManager != null) {
            // The request allows Wi-Fi and mobile data, roaming and metered networks, and shows a
            // system notification while it runs.
            request = DownloadManager.Request(Uri.parse(downloadUrl)).setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(true).setAllowedOverMetered(true)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            request.setDestinationInExternalPublicDir(dirType, subPath + name)
        }
        val manager = this.downloadManager
        manager?.enqueue(request)
    }

    /**
     * Listens for the local broadcast action download_complete. Each broadcast reloads the whole
     * history, which is how freshly downloaded images get their file paths.
     */
    private val onDownloadCompletedRceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.i("scroll_tag_chat", "Career chat fragment----------- BOTTOM SCROLL")
            Log.e("chat_image", " receiver triggered");
            loadAndShowMessages()

        }
    }
    /**
     * Builds the absolute path DCIM/dirType/name from the public DCIM directory. It trims the name
     * the same way startFileDownload does, so both point at the same file.
     */
    fun getFilePath(fileName: String?, dirType: String): String {
        val direct = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        return direct.absolutePath + "/" + dirType + "/" + mediaFileName(fileName)
    }
    /**
     * Checks the path built by getFilePath, so a file saved by startFileDownload under the
     * CHAT_IMAGES sub path is found. When no file is present, the method returns false without
     * trying to decode anything.
     */
    fun isFileExists(fileName: String?, dirType: String): Boolean {
        val file = File(getFilePath(fileName, dirType))


        // A file that exists on disk but fails to decode is reported as missing. The caller then
        // fetches a fresh temporary URL and downloads it again, unless this screen already queued it.
        if (file.exists()) {
            // A file that cannot be decoded as a bitmap counts as missing
            try {
                val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
                Log.e("Media\u00a0Url", myBitmap.toString())
            } catch (e: Exception) {
                return false
            }
        }
        return file.exists()
    }

    /**
     * Registration is paired with onPause, so the reload receiver acts only while the screen is
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(onDownloadCompletedRceiver, IntentFilter("download_complete"))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onDownloadCompletedRceiver)

    }

    /**
     * Removes the listener added in joinChannel. channel is null if no channel was fetched, and
     * then nothing is removed.
     */
    override fun onDestroy() {
        channel?.removeListener(this)
        super.onDestroy()
    }

    /**
     * Last step of the permission chain. Reads the stored login, shows the progress overlay and
     * starts a chat client login for the stored email. It passes a token URL with identity, realm
     * and ttl query parameters and this activity as listener. When no login is stored, nothing
     * starts and the overlay stays shown.
     */
    fun startTwillioLogin(){
        val loginResponse = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        this.findViewById<View>(R.id.ll_chat_history_progress).visibility = View.VISIBLE

        if (loginResponse != null) {

            val assetUrl = RetrofitBuilder.url("https://chat-token.example/token.php")
            // appendQueryParameter percent-encodes each value, so an email containing characters
            // such as + is sent as intended.
            val ACCESS_TOKEN_SERVICE_URL = Uri.parse(assetUrl).buildUpon()
                .appendQueryParameter("identity", loginResponse.data.email)
                .appendQueryParameter("realm", "us1")
                .appendQueryParameter("ttl", "3000")
                .build().toString()
            MainApplication.instance.basicClient.login(
                loginResponse.data.email,
                true,
                "us1",
                ACCESS_TOKEN_SERVICE_URL,
                this
            )
        }

    }
    /**
     * The only path into getChannels: channel loading begins after the client login completes.
     */
    override fun onLoginFinished() {
        Log.v("chat_history","login_finished")
        getChannels()
    }
    override fun onLoginStarted() {
    }
    /**
     * A login error is only logged; the overlay stays and no channel is loaded.
     */
    override fun onLoginError(errorMessage: String) {
        Log.v("chat_history","login_error")
    }
    override fun onLogoutFinished() {
    }
    /**
     * These channel callbacks are empty, so new, edited or deleted messages and member changes do
     * not update the list while it is shown.
     */
    override fun onSynchronizationChanged(channel: Channel?) {
    }
    override fun onMessageAdded(message: Message?) {
    }
    override fun onMessageUpdated(message: Message?, reason: Message.UpdateReason?) {
    }
    override fun onMessageDeleted(message: Message?) {
    }
    override fun onMemberAdded(member: Member?) {
    }
    override fun onMemberUpdated(member: Member?, reason: Member.UpdateReason?) {
    }
    override fun onMemberDeleted(member: Member?) {
    }
    override fun onTypingStarted(channel: Channel?, member: Member?) {
    }
    override fun onTypingEnded(channel: Channel?, member: Member?) {
    }
}
