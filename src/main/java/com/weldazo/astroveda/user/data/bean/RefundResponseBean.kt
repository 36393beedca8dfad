/*
 * Bundles a status code, Gson JSON headers and a string body with astrologer and customer records,
 * plus each party's wallet row.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class RefundResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var astrologer_data: AstrologerData,
    var customer_data: CustomerDetail_,
    var astrologer_wallet_row: AstrologerWalletRow,
    var customer_wallet_row: CustomerWalletRow
)
