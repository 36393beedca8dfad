/*
 * Holds one history entry as read-only, non-null values: identifiers, the user's profile fields,
 * the rate, the duration, the start and end times, and the amount split.
 */
package com.weldazo.astroveda.astrologer.model

/**
 * The amounts and the rating are Strings, while call_per_min is an Int and wallet_duration a
 * Double, so arithmetic on money needs parsing first; equality compares all twenty-two fields.
 */
data class HistoryDetail (
    val sk                   : String,
    val username             : String,
    val full_name            : String,
    val email                : String,
    val pk                   : String,
    val profile_pic          : String,
    val gender               : String,
    val call_per_min         : Int,
    val twilio_id            : String,
    val channel_id           : String,
    val wallet_duration      : Double,
    val start_date_time      : String,
    val end_date_time        : String,
    val wallet_date          : String,
    val amount               : String,
    val commission_amount    : String,
    val customer_amount      : String,
    val customer_paid_amount : String,
    val customer_rating      : String,
    val profile_image        : String,
    val process              : String,
    val channel_name         : String,
)
