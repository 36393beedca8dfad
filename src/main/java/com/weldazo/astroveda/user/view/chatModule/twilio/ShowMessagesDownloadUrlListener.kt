/*
 * Takes a media file's temporary content URL and starts its download into the DCIM directory under
 * a CHAT_IMAGES subfolder. The message is read by index from the shared list only when this
 * callback fires, so that list must still hold it at that index.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.os.Environment
import android.util.Log
import com.twilio.chat.CallbackListener
import com.twilio.chat.Message
import java.io.File

class ShowMessagesDownloadUrlListener(private val outer:ShowMessagesCallback, private val messages: MutableList<Message>, private val index: Int):
    CallbackListener<String>() {

    override fun onSuccess(temporaryContentUrl: String?) {

        Log.e("chat_image", " downlaodable link received")
        Log.e("chat_image", " Url--" + messages[index].getMedia().sid)
        Log.e("chat_image", "Download Url--" + temporaryContentUrl)

        outer.activity.startFileDownload(
            baseName(messages[index].getMedia().fileName),
            temporaryContentUrl,
            Environment.DIRECTORY_DCIM,
            File.separator + "CHAT_IMAGES" + File.separator
        )
    }

    /**
     * Keeps only the last path segment, so "x/y.jpg" becomes "y.jpg"; null passes through.
     */
    private fun baseName(name: String?): String? = name?.let { File(it).name }
}
