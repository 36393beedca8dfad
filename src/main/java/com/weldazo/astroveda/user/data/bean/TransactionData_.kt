/*
 * Carries one transaction record as mutable string fields plus a nested CustomerDetail, and the
 * whole object is Serializable.
 */
package com.weldazo.astroveda.user.data.bean

import java.io.Serializable

/**
 * Java serialization also requires CustomerDetail to be Serializable at runtime, or writing this
 * object throws NotSerializableException.
 */
data class TransactionData_(
    var process: String,
    var twilio_id: String,
    var wallet_duration: String,
    var createdAt: String,
    var customer_id: String,
    var start_date_time: String,
    var user_id: String,
    var wallet_type: String,
    var updatedAt: String,
    var amount: String,
    var sk: String,
    var end_date_time: String,
    var pk: String,
    var call_per_min: String,
    var tracking_id: String,
    var customer_detail: CustomerDetail
) : Serializable
