/*
 * Carries the amount, rate, times and ids that are sent when saving a transaction.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

/**
 * Date-times are unchecked strings, and wallet_duration is the only fractional field.
 */
data class SaveTransactionRequest(
    val amount: Int,
    val apiType: String,
    val astrologer_id: String,
    val call_per_min: Int,
    val end_date_time: String,
    val process : String,
    val start_date_time: String,
    val twilio_id: String,
    val user_id: String,
    val wallet_duration: Double,
    val wallet_type: String
)
