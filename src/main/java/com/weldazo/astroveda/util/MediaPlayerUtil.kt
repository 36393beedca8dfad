package com.weldazo.astroveda.util

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.util.Log

/**
 * Plays the device's ringtone while a call rings: the ringback of an outgoing call, the ring of an
 * incoming one. One player per process; stopRinging's tag names the caller in the log.
 */
class MediaPlayerUtil private constructor(private val context: Context) {

    private var player: MediaPlayer? = null

    fun playRinging(context: Context, isOutgoing: Boolean, isSpeakerOn: Boolean) {
        stopRinging(0)
        if (isOutgoing) {
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn = isSpeakerOn
        }
        val type = RingtoneManager.TYPE_RINGTONE
        player = MediaPlayer.create(context, RingtoneManager.getDefaultUri(type))?.apply {
            isLooping = true
            start()
        }
    }

    fun stopRinging(tag: Int) {
        Log.v("MediaPlayerUtil", "stopRinging $tag")
        player?.run {
            if (isPlaying) stop()
            release()
        }
        player = null
    }

    companion object {
        private var instance: MediaPlayerUtil? = null

        @JvmStatic
        fun getInstance(context: Context?): MediaPlayerUtil =
            instance ?: MediaPlayerUtil(context!!.applicationContext).also { instance = it }
    }
}
