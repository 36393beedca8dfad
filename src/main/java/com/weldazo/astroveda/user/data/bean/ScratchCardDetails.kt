/*
 * Mutable, Serializable record of one scratch card, with every field, including amount and
 * is_scratched, typed as String and needing conversion before numeric or boolean use.
 */
package com.weldazo.astroveda.user.data.bean

import java.io.Serializable

data class ScratchCardDetails(
    var pk: String,
    var sk: String,
    var user_id: String,
    var payment_id: String,
    var recharge_id: String,
    var transaction_id: String,
    var amount: String,
    var wallet_type: String,
    var tracking_id: String,
    var is_scratched: String,
    var createdAt: String,
    var updatedAt: String
) : Serializable
