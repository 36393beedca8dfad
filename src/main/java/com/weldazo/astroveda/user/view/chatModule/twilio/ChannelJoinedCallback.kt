/*
 * Stores a channel and its sid on the activity. Only for JOINED status does it register the
 * activity as listener and call chatRequestApiCall at once; adding mOpponentUser as a member is
 * deferred by 3000 ms.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.os.Handler
import com.twilio.chat.Channel
import unnamed.ToastStatusListener

class ChannelJoinedCallback(private val activity: TwilioChatActivity): (Channel) -> Unit {

    override fun invoke(channel: Channel) {
        activity.sId = channel.sid

        activity.channel = channel
        if (channel.status == Channel.ChannelStatus.JOINED) {
            Handler().postDelayed({
                channel.members.addByIdentity(
                    activity.mOpponentUser,
                    ToastStatusListener("Successful removeMember operation", "Error in removeMember operation")
                )
            }, 3000)
            activity.channel?.addListener(activity)
            activity.chatRequestApiCall()
        }
    }
}
