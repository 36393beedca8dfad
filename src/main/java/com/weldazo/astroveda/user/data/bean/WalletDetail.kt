/*
 * Groups wallet fields, including amount and duration, all kept as plain strings.
 */
package com.weldazo.astroveda.user.data.bean

data class WalletDetail(
    var process: String,
    var twilio_id: String,
    var wallet_duration: String,
    var sk: String,
    var pk: String,
    var amount: String
)
