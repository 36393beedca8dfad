/*
 * Holds one customer wallet entry. Every field is a mutable String, so amount and per-minute call
 * rate must be parsed before any arithmetic.
 */
package com.weldazo.astroveda.user.data.bean

data class  CustomerWalletRow(var pk: String,
                   var sk: String,
                   var user_id: String,
                   var astrologer_id: String,
                   var call_per_min: String,
                   var start_date_time: String,
                   var wallet_type: String,
                   var amount: String,
                   var tracking_id: String,
                   var process: String,
                   var createdAt: String,
                   var updatedAt: String)
