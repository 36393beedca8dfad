/*
 * Records one wallet payment entry with ids, amount, talktime, type and timestamps as strings;
 * Serializable allows Java object serialization.
 */
package com.weldazo.astroveda.user.data.bean

import java.io.Serializable

data class WalletDetail_(
    var pk: String,
    var sk: String,
    var payment_id: String,
    var user_id: String,
    var amount: String,
    var talktime: String,
    var wallet_type: String,
    var tracking_id: String,
    var process: String,
    var create_at: String,
    var update_at: String
): Serializable
