/*
 * Handles a channel on the expert ("Astro") side by storing it and its sid on the activity. Only
 * if the channel already reports JOINED does it register the activity as listener and, after a
 * fixed 3000 ms delay, hide the progress view and show the message list. For any other status
 * nothing happens beyond storing.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.weldazo.astroveda.R
import com.twilio.chat.Channel
import unnamed.ToastStatusListener

class ChannelCreatedCallback(private val activity: TwilioChatActivity): (Channel) -> Unit {
    override fun invoke(channel: Channel) {
        Log.e(activity.mTag, "Astro Channel SID--" + channel.sid)
        activity.sId = channel.sid

        activity.channel = channel

        if (channel.status == Channel.ChannelStatus.JOINED) {
            activity.channel?.addListener(activity)
            Handler().postDelayed(
                {
                    activity.findViewById<View>(R.id.ll_chat_progress).visibility = View.GONE
                    activity.findViewById<RecyclerView>(R.id.rv_chat_msg).visibility = View.VISIBLE
                    // Adding customerEmail as a member and making the send and upload buttons
                    // clickable happen only when prefs reports an expert logged in; otherwise the
                    // buttons keep their previous state.
                    if (activity.prefs.isExpertLoggedIn) {
                        activity.channel?.members?.addByIdentity(
                            activity.customerEmail,
                            ToastStatusListener("Successful addByIdentity", "Error adding member")
                        )

                        activity.findViewById<AppCompatImageView>(R.id.iv_send_msg).isClickable = true
                        activity.findViewById<AppCompatImageView>(R.id.ivUploadFile).isClickable = true
                        activity.findViewById<View>(R.id.ll_chat_progress).visibility = View.GONE
                    }
                }, 3000
            )
        }
    }
}
