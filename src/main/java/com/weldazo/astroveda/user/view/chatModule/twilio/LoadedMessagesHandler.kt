/*
 * Rebuilds the chat activity's message list from a freshly loaded batch of chat messages and
 * refreshes the chat screen. Each message's author is compared with the logged-in user's email:
 * own messages become send entries and all others become receive entries. Each entry carries a
 * cached image path when the message has media, profile pictures chosen by whether an expert is
 * logged in, and a local "hh:mm AM" time label. The first received message on a customer chat that
 * is not yet connected starts the billing notice, the counter and analytics events. Finally the
 * adapter is refreshed and, for a customer whose request flag is false, the chat request API is
 * called.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView
import com.weldazo.astroveda.util.Utility
import com.twilio.chat.CallbackListener
import com.twilio.chat.Message

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.functions.Function1

/**
 * Used as a callback that takes the loaded list. bean is the logged-in user's login data, read for
 * the email, pictures and logging, and it must be non-null whenever a message or the customer
 * request path is reached.
 */
internal class LoadedMessagesHandler(
    val chatActivity: TwilioChatActivity,
    private val bean: LoginResponseBean?
) : Function1<List<Message?>?, Unit> {
    /**
     * The list, messageList, channel and adapter are all dereferenced with !!, so a null in any of
     * them throws before or during the rebuild.
     */
    override fun invoke(it: List<Message?>?) {
        // Clearing first makes every call a full rebuild, so loading the same history twice does
        // not duplicate entries.
        chatActivity.messageList!!.clear()

        // Fetched once and shared by every entry built in this call.
        val members = chatActivity.channel!!.members

        // Hidden as soon as a result arrives, whether or not it holds messages.
        val lL_chat_progress = chatActivity.findViewById<View>(R.id.ll_chat_progress)
        lL_chat_progress.visibility = View.GONE

        // An empty batch leaves the list cleared and skips the adapter refresh and scrolling; only
        // the chat-request check at the end still runs.
        if (it!!.isNotEmpty()) {
            chatActivity.sendFirstMessage=false
            for (i in it.indices) {
                // Any other author, including a null one, goes to the receive branch.
                if (it[i]!!.author==bean!!.data.email){
                    if(i==it.size-1){
                        if(!chatActivity.prefs.isExpertLoggedIn){

                        }
                    }
                    if(it[i]!!.hasMedia()){
                        chatActivity.getMedia(it[i])
                        Log.e("chat_image"," has mediaaaa")
                        Log.e("chat_image"," file name ------"+it[i]!!.getMedia()!!.fileName)
                        var mediaFilepath:String=""
                        // Images are cached by file name in the CHAT_IMAGES folder; a hit gives
                        // the entry a local path straight away.
                        if(chatActivity.isFileExists(chatActivity.getMedia(it[i])?.fileName,"CHAT_IMAGES")){
                            Log.e("chat_image"," file exists")
                              // The string concatenation turns a null path into the text "null"
                              // rather than leaving it null.
                              mediaFilepath=""+chatActivity.getFilePath(chatActivity.getMedia(it[i])?.fileName,"CHAT_IMAGES")
                        }else{
                            // On a miss the download is only started. This entry is still built
                            // with an empty path, and the callback does not touch the list.
                            Log.e("chat_image"," file  not exists")
                            // Not cached yet: fetch a temporary URL to download the image
                            it[i]!!.media?.getContentTemporaryUrl(object : CallbackListener<String>() {
                                // Only success is handled; if the URL request fails, no download
                                // starts.
                                override fun onSuccess(temporaryURl: String) {
                                    chatActivity.downloadFile(temporaryURl,"CHAT_IMAGES",
                                        it[i]!!.media!!.fileName)
                                }
                            })
                        }


                        var opponentPic: String? = ""
                        var userPic: String? = ""
                        var userType= 0

                        // An expert gets their own profile_image as opponentPic and an empty
                        // userPic. A customer gets their own picture as userPic and the activity's
                        // mOpponentPic as opponentPic.
                        if(chatActivity.prefs.isExpertLoggedIn){
                            opponentPic=bean.data.profile_image
                            userPic=""
                            userType= ChatAdapter.VIEW_TYPE_ASTROLOGER

                        }else{
                            // profile_image is used unless it is null, empty or the literal text
                            // "null"; for example, a profile_image of "null" falls back to
                            // profile_pic.
                            userPic=if ((bean.data.profile_image!=null&&bean.data.profile_image!="null")&&bean.data.profile_image!="") bean.data.profile_image else bean.data.profile_pic
                            opponentPic=chatActivity.mOpponentPic
                            userType= ChatAdapter.VIEW_TYPE_USER
                        }

                        Log.v("date_message", "Date created-------------" + it.get(i)!!.dateCreated)
                        Log.v("author_", "yes")
                        // Because the pattern quotes Z as a literal, the parser's zone has to be
                        // set to UTC explicitly for the timestamp to be read as UTC.
                        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                        format.timeZone = TimeZone.getTimeZone("UTC")
                        // Output is in the device's zone with US AM/PM markers. For example, a
                        // timestamp ending T14:05:00.000Z on a device five and a half hours ahead
                        // of UTC shows as 07:35 PM.
                        val format2 = SimpleDateFormat("hh:mm aa", Locale.US)
                        format2.timeZone = TimeZone.getDefault()
                        // parse throws ParseException for a timestamp that does not match, for
                        // example one without milliseconds. That ends the rebuild at that message,
                        // leaving only the entries added before it.
                        val date: Date = format.parse(it.get(i)!!.dateCreated)
                        val formattedDate: String = format2.format(date)

                        // Own messages always use VIEW_TYPE_SEND, whatever role was picked above.
                        chatActivity.messageList!!.add(
                            MessageData(
                                it[i]!!, members, chatActivity.mOpponentUser, ChatAdapter.VIEW_TYPE_SEND, it[i]!!.messageBody,
                                mediaFilepath, chatActivity.getMedia(it[i]), it[i]!!.hasMedia(),
                                opponentPic, userPic, userType, formattedDate
                            )
                        )

                    }else {

                        // Text-only own messages follow the same picture and role rules as the
                        // media case above.
                        var opponentPic: String? = ""
                        var userPic: String? = ""
                        var userType= 0

                        if(chatActivity.prefs.isExpertLoggedIn){
                            opponentPic=bean.data.profile_image
                            userPic=""
                            userType= ChatAdapter.VIEW_TYPE_ASTROLOGER

                        }else{

                            userPic=if ((bean.data.profile_image!=null&&bean.data.profile_image!="null")&&bean.data.profile_image!="") bean.data.profile_image else bean.data.profile_pic
                            opponentPic=chatActivity.mOpponentPic
                            userType= ChatAdapter.VIEW_TYPE_USER
                        }

                        Log.v("date_message", "Date created-------------" + it.get(i)!!.dateCreated)
                        Log.v("author_", "yes")
                        //To change date format
                        val format = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault()
                        )
                        format.timeZone = TimeZone.getTimeZone("UTC")

                        val format2 = SimpleDateFormat("hh:mm aa", Locale.US)
                        format2.timeZone = TimeZone.getDefault()
                        val date: Date = format.parse(it.get(i)!!.dateCreated)
                        val formattedDate: String = format2.format(date)

                        // There is no media, so the local path is empty; the getMedia result and
                        // the hasMedia flag are still passed through.
                        chatActivity.messageList!!.add(
                            MessageData(
                                it[i]!!,
                                members,
                                chatActivity.mOpponentUser,
                                ChatAdapter.VIEW_TYPE_SEND,
                                it[i]!!.getMessageBody(),
                                "",
                                chatActivity.getMedia(it[i]),
                                it[i]!!.hasMedia(),
                                opponentPic,
                                userPic,
                                userType,
                                formattedDate
                            )
                        )
                    }
                }else {
                    // Messages from anyone else; this branch also drives the connection and
                    // billing state.
                    Log.v("author_", "no")
                    Log.v("date_message", "Date created-------------" + it[i]!!.dateCreated)

                    // isChatConnected is set to true below for each received message, so this
                    // block runs only until the first received message marks the chat connected.
                    if (!chatActivity.isChatConnected) {
                        // Applies to customers only; isFirstUserMessage limits the billing start
                        // to one time.
                        if (!chatActivity.isFirstUserMessage&&!chatActivity.prefs.isExpertLoggedIn) {
                            chatActivity.isFirstUserMessage = true

                            val billingStartText = chatActivity.findViewById<BrandonGrotesqueMediumTextView>(R.id.billingStartText)
                            billingStartText.text = "Chat request accepted. Billing will start in 20 seconds"
                            billingStartText.visibility = View.VISIBLE

                            val llDummyText = chatActivity.findViewById<LinearLayout>(R.id.llDummyText)
                            llDummyText.visibility = View.GONE

                            // Started right after the billing notice replaces the placeholder
                            // view.
                            chatActivity.startTwentySecondsCounter()

                            // Both analytics clients are initialized before the two Chat Started
                            // events are logged.
                            Utility.initMixPanel(chatActivity)
                            Utility.initFacebookAd(chatActivity)

                            Utility.updateMixPanel("Chat Started", "Chat Started", true)
                            Utility.logFbEventSingle("Chat Started")
                        }
                        // Reset for experts too, since only the billing block above is limited to
                        // customers.
                        chatActivity.prefs.isChatEnded = false
                    }

                    // Set for each received message, which keeps the block above from repeating.
                    chatActivity.isChatConnected = true

                    if(i==it.size-1){
                        if(!chatActivity.prefs.isExpertLoggedIn){
                        }
                    }

                    // Received media follows the same cache-or-download rule as sent media.
                    if (it.get(i)!!.hasMedia()){
                        Log.e("Message","Message SID"+it.get(i)!!.sid)
                        Log.e("chat_image"," has mediaaaa")
                        it.get(i)!!.media!!.fileName
                        Log.e("chat_image"," file name ------"+it.get(i)!!.getMedia()!!.fileName)

                        var mediaFilepath=""
                        chatActivity.getMedia(it.get(i))
                        if(chatActivity.isFileExists(chatActivity.getMedia(it[i])?.fileName,"CHAT_IMAGES")){
                            Log.e("chat_image"," file exists")
                            mediaFilepath=""+chatActivity.getFilePath(chatActivity.getMedia(it[i])?.fileName,"CHAT_IMAGES")
                        }else{
                            Log.e("chat_image"," file not exists")
                            // Not cached yet: fetch a temporary URL to download the image
                            it[i]!!.media?.getContentTemporaryUrl(object : CallbackListener<String>() {
                                override fun onSuccess(temporaryURl: String) {
                                    chatActivity.downloadFile(temporaryURl,"CHAT_IMAGES",
                                        it[i]!!.media!!.fileName)
                                }
                            })
                        }
                        var opponentPic: String? = ""
                        var userPic: String? = ""
                        var userType= 0

                        // Unlike the send branch, an expert's userPic here is the opponent
                        // picture, and the string prefix turns a null mOpponentPic into "null".
                        if(chatActivity.prefs.isExpertLoggedIn){
                            opponentPic=bean!!.data.profile_image
                            userType= ChatAdapter.VIEW_TYPE_ASTROLOGER
                            userPic=""+chatActivity.mOpponentPic

                        }else{
                            userPic=if ((bean!!.data.profile_image!=null&&bean.data.profile_image!="null")&&bean.data.profile_image!="") bean.data.profile_image else bean.data.profile_pic
                            opponentPic=chatActivity.mOpponentPic
                            userType= ChatAdapter.VIEW_TYPE_USER
                        }



                        Log.v("date_message", "Date created-------------" + it.get(i)!!.dateCreated)
                        Log.v("author_", "yes")
                        //To change date format
                        val format = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault()
                        )
                        format.timeZone = TimeZone.getTimeZone("UTC")

                        val format2 = SimpleDateFormat("hh:mm aa", Locale.US)
                        format2.timeZone = TimeZone.getDefault()
                        val date: Date = format.parse(it.get(i)!!.dateCreated)
                        val formattedDate: String = format2.format(date)


                        // Everything not authored by the logged-in user is shown with
                        // VIEW_TYPE_RECEIVE.
                        chatActivity.messageList!!.add(
                            MessageData(
                                it[i]!!, members, chatActivity.mOpponentUser, ChatAdapter.VIEW_TYPE_RECEIVE, it[i]!!.messageBody, mediaFilepath,
                                chatActivity.getMedia(it[i]), it[i]!!.hasMedia(), opponentPic, userPic, userType, formattedDate
                            )
                        )

                    }else{
                        // Text-only received message: the same picture rules as the media case,
                        // with an empty path.
                        var opponentPic: String? = ""
                        var userPic: String? = ""
                        var userType= 0
                        if(chatActivity.prefs.isExpertLoggedIn){
                            opponentPic=bean!!.data.profile_image
                            userType= ChatAdapter.VIEW_TYPE_ASTROLOGER
                            userPic=""+chatActivity.mOpponentPic

                        }else{
                            userPic=if ((bean!!.data.profile_image!=null&&bean.data.profile_image!="null")&&bean.data.profile_image!="") bean.data.profile_image else bean.data.profile_pic
                            opponentPic=chatActivity.mOpponentPic
                            userType= ChatAdapter.VIEW_TYPE_USER
                        }

                        Log.v("date_message", "Date created-------------" + it.get(i)!!.dateCreated)
                        Log.v("author_", "yes")
                        //To change date format
                        val format = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault()
                        )
                        format.timeZone = TimeZone.getTimeZone("UTC")

                        val format2 = SimpleDateFormat("hh:mm aa", Locale.US)
                        format2.timeZone = TimeZone.getDefault()
                        val date: Date = format.parse(it.get(i)!!.dateCreated)
                        val formattedDate: String = format2.format(date)


                        chatActivity.messageList!!.add(
                            MessageData(
                                it[i]!!, members, chatActivity.mOpponentUser, ChatAdapter.VIEW_TYPE_RECEIVE, it[i]!!.getMessageBody(),
                                "", chatActivity.getMedia(it[i]), it[i]!!.hasMedia(), opponentPic, userPic, userType, formattedDate
                            )
                        )

                    }
                }
            }

            // One full refresh after the loop. The list is non-empty here, so scrolling to size -
            // 1 targets a valid last index.
            chatActivity.adapter!!.notifyDataSetChanged()
            chatActivity.findViewById<RecyclerView>(R.id.rv_chat_msg)
                .scrollToPosition(chatActivity.messageList!!.size - 1)

            val ivSendMsg = chatActivity.findViewById<AppCompatImageView>(R.id.iv_send_msg)
            // Sending is re-enabled only after a non-empty history has been rendered.
            ivSendMsg.isClickable = true

            val chatScrollView = chatActivity.findViewById<NestedScrollView>(R.id.chatScrollView)
            // post queues the runnable on the UI thread, so it runs after this method returns.
            chatScrollView.post(ScrollToLastRunnable(this))


        }

        // Runs even for an empty batch, and isChatRequestCall must be non-null for customers.
        if(!chatActivity.prefs.isExpertLoggedIn) {
            // A false flag makes this load call chatRequestApiCall. The lines before the call only
            // log values, and the fixed price and the empty first-message time appear only in the
            // log text.
            if (!chatActivity.isChatRequestCall!!) {
                Log.e("TwilioChatActivity", "apiType ---  chatRequest")
                Log.e("TwilioChatActivity", "astrologerId --- " + chatActivity.astrologerId)
                Log.e("TwilioChatActivity", "customer id  --- " + bean!!.data.pk)
                Log.e("TwilioChatActivity", "sid --- " + chatActivity.sId)
                Log.e("TwilioChatActivity", "channel_id --- " + chatActivity.channel?.sid)
                Log.e("TwilioChatActivity", "channel_name --- " + chatActivity.mChannelName)
                Log.e("TwilioChatActivity", "first_message_time --- " + "")
                Log.e("TwilioChatActivity", "price --- " + "100")
                Log.e("TwilioChatActivity", "customer_sid --- " + chatActivity.channel?.sid)
                Log.e(
                    "TwilioChatActivity", "customer_identity --- " + chatActivity.channel?.sid
                )
                Log.e("TwilioChatActivity", "customer_name --- " + bean.data.full_name)
                Log.e("TwilioChatActivity", "customer_email --- " + bean.data.email)
                Log.e("TwilioChatActivity", "category --- " + "chat")
                chatActivity.chatRequestApiCall()

            }
        }
    }
}
