/*
 * Immutable holder for one wallet transaction record: every property is a read-only val, so
 * changes need copy() rather than assignment.
 */
package com.weldazo.astroveda.user.data.bean

data class SaveWalletTransactionsBean(
    val apiType: String,
    val user_id: String,
    val astrologer_id: String,
    val twilio_id: String,
    val wallet_type: String,
    val amount: Int,
    val wallet_duration: Double,
    val call_per_min: Int,
    val start_date_time: String,
    val end_date_time: String,
    val process: String


)
