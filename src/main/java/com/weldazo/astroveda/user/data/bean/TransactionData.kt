/*
 * Holds one transaction record as a serializable data class, keeping amounts, times and
 * identifiers as strings that callers must parse, with astrologer and customer details nested as
 * separate objects.
 */
package com.weldazo.astroveda.user.data.bean

import java.io.Serializable

/**
 * Serializing also writes the nested detail objects, so it throws NotSerializableException unless
 * their types are Serializable; customer_amount alone is a val and cannot be reassigned after
 * construction.
 */
data class TransactionData(
    var process: String,
    var twilio_id: String,
    var wallet_duration: String,
    var astrologer_id: String,
    var tracking_id: String,
    var start_date_time: String,
    var user_id: String,
    var wallet_type: String,
    var updatedAt: String,
    var amount: String,
    var sk: String,
    var end_date_time: String,
    var pk: String,
    var call_per_min: String,
    var referral_name: String,
    var astrologer_detail: AstrologerDetail,
    var customer_detail: CustomerDetail,
    var refund : Boolean,
    var customer_id: String,
    val customer_amount: String,
    var customer_rating: String,
    var refund_status: String
) : Serializable
