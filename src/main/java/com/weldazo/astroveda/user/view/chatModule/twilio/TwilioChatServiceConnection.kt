/*
 * Handles binding to the message background service. On connection it stores the service from the
 * local binder and marks the activity bound; on disconnection it only clears the bound flag and
 * leaves mService set.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import com.weldazo.astroveda.util.MessageBackgroundService

class TwilioChatServiceConnection(private val chatActivity: TwilioChatActivity) : ServiceConnection {

    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        // The cast throws if the binder is not this service's LocalBinder.
        val binder: MessageBackgroundService.LocalBinder = service as MessageBackgroundService.LocalBinder
        Log.i("MessageBackground", "service_connected")
        chatActivity.mService = binder.getService()
        chatActivity.mBound = true
    }

    override fun onServiceDisconnected(arg0: ComponentName) {
        Log.i("MessageBackground", "service_dis_connected")
        chatActivity.mBound = false
    }
}
