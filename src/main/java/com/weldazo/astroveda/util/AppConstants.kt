/*
 * Holds the app's shared constants in a companion object: user-facing messages, role codes,
 * category names, and string keys and action names. They are compile-time constants, so their
 * values are inlined wherever they are used. Any code that compares against a string value matches
 * it by equality, so changing a value changes what that code matches.
 */
package com.weldazo.astroveda.util

class AppConstants {
    companion object {
        const val SUPPORT_API_TYPE = "support"
        const val ASTRO_FULL_NAME = "full_name"
        const val ASTRO_IMAGE = "profile_image"
        const val xApiKey = "YOUR_API_KEY"
        /**
         * The astrologer and user roles are integer codes 1 and 2, while the customer role below
         * is a string, so the two kinds of code are not interchangeable.
         */
        const val ASTROLOGER = 1
        const val CUSTOMER = "customer"
        const val USER = 2
        const val SUPPORT_SUCCESS = "Feeback submitted"
        const val PROFILE_API_SUCCESS = "Profile details updated successfully"
        const val FEMALE = "female"
        const val MALE = "male"
        const val CHAT = "chat"
        const val CALL = "call"
        const val VALIDATION_DETAILS = "Please enter required details to continue"
        const val VALIDATION_CHOOSE_CATEGORY_ADDED = "Category already added!"
        const val VALIDATION_LANGUAGE = "Please enter Language"
        const val VALIDATION_SKILL = "Please enter Skill"
        const val VALIDATION_EXPERT_UPDATE_PROFILE = "Please enter name to continue"
        /**
         * String equality is case-sensitive, so a value must match these lowercase category names
         * exactly.
         */
        const val businessString = "business"
        const val loveString = "love"
        const val marriageString = "marriage"
        const val careerString = "career"
        const val healthString = "health"
        const val READ_MORE = "Read More"
        const val READ_LESS = "Read Less"
        const val consultaionChat = "Chat with expert"
        const val consultaionTalk = "Talk to expert"
        const val consultationHoroscope = "See my horoscope"
        /**
         * The sender and receiver codes are 1 and 2, the same numbers as the role codes above, so
         * an Int alone does not show which set it belongs to.
         */
        const val SENDER = 1
        const val RECEIVER = 2
        const val CHAT_IMAGES_DIR = "CHAT_IMAGES"
        const val WALLET = "wallet"
        const val RECHARGE = "recharge"
        const val DEBIT = "debit"
        const val WALLET_HISTORY = "wallet_history"
        const val END_CHAT = "end_chat"
        const val UPDATE_ACTIVE_REQUEST = "update_active_request"
        const val REVIEW = "review"
        const val UPDATE_TRANSACTION_LIST = "update_transaction_list"
        const val ERROR_RESPONSE = "Something went wrong!! Please try again later."
        const val IS_CHANNEL_CREATED = "is_channel_created"
        const val CHANNEL_NAME = "channel_name"
        const val CHANNEL_ID = "channel_id"
        const val TWILIO_ID = "YOUR_TWILIO_ID"
        const val LAST_TIME_STAMP = "last_time_stamp"
        /**
         * Identifier strings for a high-importance and a low-importance notification channel.
         */
        const val VOICE_CHANNEL_HIGH_IMPORTANCE =
            "notification-channel-high-importance"
        const val VOICE_CHANNEL_LOW_IMPORTANCE = "notification-channel-low-importance"
        /**
         * Most action names below are uppercase and equal to their constant names.
         * IS_OUTGOING_CALL's value differs from its name, so match it by value.
         */
        const val ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL"
        const val ACTION_ACCEPT = "ACTION_ACCEPT"
        const val ACTION_REJECT = "ACTION_REJECT"
        const val ACTION_INCOMING_CALL_NOTIFICATION = "ACTION_INCOMING_CALL_NOTIFICATION"
        const val ACTION_FCM_TOKEN = "ACTION_FCM_TOKEN"
        const val INCOMING_CALL_NOTIFICATION_ID =
            "INCOMING_CALL_NOTIFICATION_ID"
        const val INCOMING_CALL_INVITE = "INCOMING_CALL_INVITE"
        const val CANCELLED_CALL_INVITE = "CANCELLED_CALL_INVITE"
        const val ACTION_CANCEL_CALL = "ACTION_CANCEL_CALL"
        const val IS_OUTGOING_CALL = "OUTGOING_CALL"
        const val ASTROLOGER_ID = "astrologer_id"
        const val ASTROLOGER_EMAIL = "astrologer_email"
        const val RECHARGE_DATA = "RECHARGE_DATA"
        const val FCM_TOKEN = "fcm_token"
        const val PROFILE_DATA = "PROFILE_DATA"
        const val REMOVE_NOTIF = "remove_notif"
        const val CALL_SID_KEY = "CALL_SID"
        const val CHAT_RATE = "chat_rate"
        const val CHAT_CATEGORY = "chat_category"
    }
}
