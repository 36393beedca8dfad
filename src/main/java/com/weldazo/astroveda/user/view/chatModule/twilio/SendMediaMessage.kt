/*
 * Sends the prepared media message options on whichever channel it is invoked with. The listener's
 * lambda hands the resulting Message to UploadErrorLogger, which logs its sid and type.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import com.twilio.chat.Channel
import com.twilio.chat.Message

import unnamed.ChatCallbackListener

internal class SendMediaMessage(private val options: Message.Options) : (Channel) -> Unit {
    override fun invoke(it: Channel) {
        it.messages.sendMessage(
                options,
                ChatCallbackListener<Message> { message ->
                    UploadErrorLogger(message)
                }
        )
    }
}
