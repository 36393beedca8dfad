/*
 * Starts downloading a message's media once its URL arrives, saving into DCIM/CHAT_IMAGES under
 * the media file name. The index into the shared message list is resolved at callback time, so
 * changing the list earlier shifts which media is used.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.os.Environment
import android.util.Log
import com.twilio.chat.CallbackListener
import com.twilio.chat.Message
import java.io.File

class ShowMessagesMediaUrlListener(private val outer: ShowMessagesCallback, private val messages: MutableList<Message>, private val index: Int):
    CallbackListener<String>() {


    override fun onSuccess(downloadUrl: String?) {

        val media = messages[index].getMedia()
        Log.e("chat_image", "Media Url--" + media.sid)
        Log.e("chat_image", " file  temprory link recieved")
        Log.e("chat_image", "Download Url--" + downloadUrl)

        outer.activity.startFileDownload(baseName(messages[index].getMedia().fileName), downloadUrl, Environment.DIRECTORY_DCIM, File.separator + "CHAT_IMAGES" + File.separator)
    }

    /**
     * Strips directory parts from the name; for example "a/b.png" gives "b.png", and null stays
     * null.
     */
    private fun baseName(name: String?): String? = name?.let { File(it).name }

}
