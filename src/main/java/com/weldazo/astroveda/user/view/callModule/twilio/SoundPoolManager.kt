package com.weldazo.astroveda.user.view.callModule.twilio

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * Call-screen tones from the system tone generator: a ringing tone until stopped, and a short
 * tone when the user hangs up.
 */
class SoundPoolManager private constructor() {

    private var tones: ToneGenerator? = ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME)
    private var ringing = false

    fun playRinging() {
        if (!ringing) {
            tones?.startTone(ToneGenerator.TONE_SUP_RINGTONE)
            ringing = true
        }
    }

    fun stopRinging() {
        if (ringing) {
            tones?.stopTone()
            ringing = false
        }
    }

    fun playDisconnect() {
        stopRinging()
        tones?.startTone(ToneGenerator.TONE_PROP_NACK, 500)
    }

    fun release() {
        tones?.release()
        tones = null
        instance = null
    }

    companion object {
        private var instance: SoundPoolManager? = null

        fun getInstance(context: Context): SoundPoolManager =
            instance ?: SoundPoolManager().also { instance = it }
    }
}
