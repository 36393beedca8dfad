/*
 * Groups eleven mutable String fields, from apiType to end_date_time; amount, call_per_min,
 * wallet_duration and both date-times are plain strings, not numbers.
 */
package com.weldazo.astroveda.user.data.bean

data class SaveWalletTransactionNewRequestBean(
    var apiType: String,
    var customer_id: String,
    var astrologer_id: String,
    var wallet_type: String,
    var tracking_id: String,
    var twilio_id: String,
    var amount: String,
    var call_per_min: String,
    var wallet_duration: String,
    var start_date_time: String,
    var end_date_time:String
)
