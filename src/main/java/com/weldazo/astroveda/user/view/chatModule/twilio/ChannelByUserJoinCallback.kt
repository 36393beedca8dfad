/*
 * Handles a channel obtained on the user side. It stores the channel and its sid on the activity
 * and joins it. In the join listener's second callback it hides the progress view, adds
 * mOpponentUser as a member and registers the activity as channel listener. It then builds the
 * message list, enables the send and upload buttons and posts the user's birth details as the
 * first message.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.weldazo.astroveda.R
import com.twilio.chat.Channel

class ChannelByUserJoinCallback(private val activity: TwilioChatActivity): (Channel) -> Unit {
    override fun invoke(channel: Channel) {
        Log.e(activity.mTag, "User Channel SID--" + channel.sid)
        // sId and channel are set before join is requested, so the activity already refers to this
        // channel while the join is still pending.
        activity.sId = channel.sid

        activity.channel = channel

        channel.join(TwilioChatActivity.StatusCheckListener("Successfully joined channel", "Failed to join channel", {},{
            activity.findViewById<View>(R.id.ll_chat_progress).visibility = View.GONE
            channel.members.addByIdentity(activity.mOpponentUser, TwilioChatActivity.StatusCheckListener("Successful addByIdentity", "Error adding member"))
            activity.channel?.addListener(activity)
            activity.setupListView()

            activity.findViewById<AppCompatImageView>(R.id.iv_send_msg).isClickable = true
            activity.findViewById<AppCompatImageView>(R.id.ivUploadFile).isClickable = true

            // Send the user's birth details as the first message
            if (activity.obj.data?.date_of_birth != null
                && activity.obj.data?.date_of_birth != ""
                && activity.obj.data?.date_of_birth != " "
            ) {
                // This branch runs only when data is non-null and date_of_birth is neither null,
                // empty nor a single space, so these !! reads cannot fail here; a date of " "
                // falls through to the next branch.
                val name = activity.obj.data!!.full_name
                val dob = activity.obj.data!!.date_of_birth
                val pob = activity.obj.data!!.place_of_birth
                val time = activity.obj.data!!.time_of_birth
                val gen = activity.obj.data!!.gender
                activity.sendMessage("Name: $name\nBirthdate: $dob\nBirth Location: $pob\nBirth Time: $time\nGender: $gen")
            } else if (activity.obj.data != null) {
                // This branch runs only when data is present.
                val name = activity.obj.data!!.full_name
                // Sends the same message without the Birthdate line; when data is null, neither
                // branch runs and no message is sent.
                val place_of_birth = activity.obj.data!!.place_of_birth
                val time_of_birth = activity.obj.data!!.time_of_birth
                val gender = activity.obj.data!!.gender
                activity.sendMessage("Name: $name\nBirth Location: $place_of_birth\nBirth Time: $time_of_birth\nGender: $gender")
            }
            activity.findViewById<View>(R.id.ll_chat_progress).visibility = View.GONE
        }))
    }
}
