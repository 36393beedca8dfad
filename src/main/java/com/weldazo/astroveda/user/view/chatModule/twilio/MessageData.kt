/*
 * Pairs a Twilio chat Message and its Members with the display values that one chat row needs.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import com.twilio.chat.Members
import com.twilio.chat.Message

/**
 * Only currentUser is mutable; every other field is fixed when the object is built.
 */
data class MessageData (
        val message: Message,

        val members: Members,

        internal var currentUser: String?,
        val viewType: Int,
        val textData: String,
        val mediaPath: String,
        val media: Message.Media?,
        val hasMedia: Boolean,
        val astro_image: String?,
        val user_image: String?,
        val userType: Int,
        val time: String
)
