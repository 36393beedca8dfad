/*
 * Logs a message's sid and type at error level with an empty tag; SendMediaMessage calls it from
 * its send callback.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.util.Log

import com.twilio.chat.Message

internal object UploadErrorLogger : (Message) -> Unit {
    override fun invoke(it: Message) {
        Log.e("", "onError -- ${it.sid} type ${it.type}")
    }
}
