/*
 * Logs each stage of a Twilio media upload at verbose level under the "media_sending" tag: the
 * start, each reported byte count, and the media sid on completion.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.util.Log

import com.twilio.chat.ProgressListener

class MediaProgressListener : ProgressListener(){
    override fun onStarted() {
        Log.v("media_sending", "onStarted")
    }

    override fun onProgress(bytes: Long) {
        Log.v("media_sending", bytes.toString())
    }

    override fun onCompleted(mediaSid: String) {
        Log.v("media_sending", mediaSid)
    }
}
