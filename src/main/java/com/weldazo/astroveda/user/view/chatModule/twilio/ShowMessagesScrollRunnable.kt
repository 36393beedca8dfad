/*
 * Scrolls the chat scroll view fully to the bottom, then focuses the message input; both views are
 * found through the callback's activity.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import com.weldazo.astroveda.R

internal class ShowMessagesScrollRunnable(private val outer: ShowMessagesCallback) : Runnable {

    override fun run() {
        outer.activity.findViewById<NestedScrollView>(R.id.chatScrollView).fullScroll(View.FOCUS_DOWN)
        outer.activity.findViewById<AppCompatEditText>(R.id.edt_chat_msg).requestFocus()
    }
}
