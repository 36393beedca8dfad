/*
 * Holds one wallet record as mutable strings and does no parsing or validation of any field.
 */
package com.weldazo.astroveda.user.data.bean

/**
 * Amounts, commission, credits and start and end times stay as text, so callers must convert them
 * before doing arithmetic or ordering.
 */
data class AstrologerWalletRow(
    var pk:String,
    var sk:String,
    var user_id:String,
    var customer_id:String,
    var amount:String,
    var commission:String,
    var commission_amount:String,
    var twilio_id:String,
    var wallet_type :String,
    var wallet_duration:String,
    var call_per_min:String,
    var start_date_time:String,
    var end_date_time:String,
    var tracking_id:String,
    var process:String,
    var createdAt:String,
    var updatedAt:String,
    var credits:String
)
