/*
 * Delayed expert start: begins the twenty-second counter first, then sends the fixed greeting
 * message.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

internal class JoinChannelByExpertStartRunnable(private val callback: JoinChannelByExpertCallback) : Runnable {

    override fun run() {
        callback.activity.startTwentySecondsCounter()
        callback.activity.sendMessage("Hi - how can I help you?")
    }
}
