/*
 * Carries a wallet update request's payment fields as immutable values.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class WalletUpdateRequestBean(
    val apiType: String,
    val order_id: String,
    val amount: String,
    val tracking_id: String,
    val payment_status: String,
    val sk: String,
    val start_date_time: String,
    val payment_response_data: JsonObject?,
    val custom_recharge: Boolean
) {
    /**
     * The no-argument form fills empty strings, an empty JsonObject and false.
     */
    constructor():this("","","","","","",
        "", JsonObject(),false)
}
