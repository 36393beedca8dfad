/*
 * Runs when the end-chat receiver fires: it stops MessageBackgroundService and cancels the view
 * model's timer, and on the non-expert side it may also show a toast and call the end-chat API.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.weldazo.astroveda.util.MessageBackgroundService

class EndChatRequestRunnable(private val receiver: TwilioChatActivity.EndChatRequestReceiver, private val context: Context) :
    Runnable {

    override fun run() {
        receiver.activity.stopService(Intent(context, MessageBackgroundService::class.java))
        if (receiver.activity.viewModel.isTimerInitialized)
            receiver.activity.viewModel.timer.cancel()
        if (!receiver.activity.prefs.isExpertLoggedIn) {
            if (receiver.activity.isChatConnected){
                // The toast appears only if the chat was connected and own_ended is false;
                // endChatApiCall is skipped once isChatEnded is set, so it is not requested twice.
                if (!receiver.activity.own_ended)
                    Toast.makeText(receiver.activity, " Your opponent left the chat", Toast.LENGTH_SHORT).show()
            }
            if(!receiver.activity.isChatEnded)
                receiver.activity.endChatApiCall()
        }

    }
}
