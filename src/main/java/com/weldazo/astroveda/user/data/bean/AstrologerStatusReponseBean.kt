/*
 * Carries a status code, headers and body together with a list of astrologer entries and the
 * customer's wallet details.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class AstrologerStatusReponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var astrologer_data: MutableList<AstrologerData>,
    var customer_details: CustomerWalletDetail
)
