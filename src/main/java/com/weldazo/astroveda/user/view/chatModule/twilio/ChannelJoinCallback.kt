/*
 * Joins a channel on the user side. In the join listener's second callback it hides the progress
 * view, shows a "Channel Created Successfully" toast and adds mOpponentUser as a member. It then
 * registers the activity as channel listener, builds the message list and enables sending and
 * uploading.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.weldazo.astroveda.R
import com.twilio.chat.Channel
import unnamed.ToastStatusListener

class ChannelJoinCallback(private val activity: TwilioChatActivity): (Channel) -> Unit {
    override fun invoke(channel: Channel) {
        Log.e(activity.mTag, "User Channel SID--" + channel.sid)
        activity.sId = channel.sid

        // The channel is stored before join, so the activity holds it whether or not the join
        // succeeds.
        activity.channel = channel

        channel.join(ToastStatusListener("Successfully joined channel", "Failed to join channel", {},{
            activity.findViewById<View>(R.id.ll_chat_progress).visibility=View.GONE
            Toast.makeText(activity, "Channel Created Successfully", Toast.LENGTH_SHORT).show()
            channel.members.addByIdentity(activity.mOpponentUser, ToastStatusListener("Successful addByIdentity", "Error adding member"))
            activity.channel?.addListener(activity)
            activity.setupListView()

            activity.findViewById<AppCompatImageView>(R.id.iv_send_msg).isClickable = true
            activity.findViewById<AppCompatImageView>(R.id.ivUploadFile).isClickable = true
        }))
    }
}
