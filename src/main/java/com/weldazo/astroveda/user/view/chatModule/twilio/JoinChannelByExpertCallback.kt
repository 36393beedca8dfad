/*
 * Handles the result of joining a chat channel by storing the channel and its sid on the activity.
 * Only when the channel is JOINED does it attach the activity as listener and show the chat views.
 * For a logged-in expert it also starts and binds the background service, prepares the list and
 * billing notice, and unlocks sending. The greeting waits three seconds for
 * JoinChannelByExpertStartRunnable.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView
import com.weldazo.astroveda.util.MessageBackgroundService
import com.twilio.chat.Channel

internal class JoinChannelByExpertCallback (val activity: TwilioChatActivity):
    (@ParameterName(name = "it") Channel) -> Unit {

    override fun invoke(it: Channel) {
        Log.e(activity.mTag,"Astro Channel SID--"+it.sid)
        // The sid and channel are saved before the status check, so they are kept even when the
        // channel is not yet joined.
        activity.sId = it.sid
        activity.channel = it
        if (it.status === Channel.ChannelStatus.JOINED) {
            // Safe-call on the field just assigned; listener events reach the activity only after
            // this line.
            activity.channel?.addListener(activity)
            activity.findViewById<View>(R.id.ll_chat_progress).visibility = View.VISIBLE
            activity.findViewById<RecyclerView>(R.id.rv_chat_msg).visibility = View.VISIBLE
            if (activity.prefs.isExpertLoggedIn) {
                activity.startService(Intent(activity, MessageBackgroundService::class.java))
                activity.bindService(Intent(activity, MessageBackgroundService::class.java), activity.mServiceConnection, Context.BIND_AUTO_CREATE)
                activity.setupListView()
                activity.findViewById<BrandonGrotesqueMediumTextView>(R.id.billingStartText).text = "Billing will start " + "in 20 seconds"
                activity.findViewById<BrandonGrotesqueMediumTextView>(R.id.billingStartText).visibility = View.VISIBLE
                // Set before the delayed greeting goes out, so that message is treated as the
                // expert's first.
                activity.isFirstAstroMessage = true

                // Start the counter and send the greeting after a short delay
                val startRunnable = JoinChannelByExpertStartRunnable(this)
                // Handler() binds to the calling thread's Looper, so the runnable runs on that
                // thread.
                Handler().postDelayed({
                    // Skips the counter and greeting if the activity closed during the 3000 ms
                    // wait, so no finished activity gets touched.
                    if (!activity.isFinishing && !activity.isDestroyed) startRunnable.run()
                }, 3000L)

                // Send and upload become clickable only in this expert branch.
                activity.findViewById<AppCompatImageView>(R.id.iv_send_msg).isClickable = true
                activity.findViewById<AppCompatImageView>(R.id.ivUploadFile).isClickable = true
            }
        }
    }
}
