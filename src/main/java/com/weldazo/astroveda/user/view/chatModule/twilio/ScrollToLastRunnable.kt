package com.weldazo.astroveda.user.view.chatModule.twilio

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import com.weldazo.astroveda.R

/**
 * Posted after a batch of messages is shown: scrolls the chat to its end and focuses the input.
 */
internal class ScrollToLastRunnable(private val handler: LoadedMessagesHandler) : Runnable {
    override fun run() {
        handler.chatActivity.findViewById<NestedScrollView>(R.id.chatScrollView).fullScroll(View.FOCUS_DOWN)
        handler.chatActivity.findViewById<AppCompatEditText>(R.id.edt_chat_msg).requestFocus()
    }
}
