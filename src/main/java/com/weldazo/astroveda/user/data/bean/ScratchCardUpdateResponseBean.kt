/*
 * Holds a scratch card update result: status code, Gson JSON headers, string body and integer
 * wallet amounts.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class ScratchCardUpdateResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var wallet_amount: Int,
    var scratch_card_amount: Int,
    var total_wallet_amount: Int
)
