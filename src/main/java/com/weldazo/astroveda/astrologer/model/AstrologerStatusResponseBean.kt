/*
 * Pairs a status code, Gson JsonObject headers and a raw body with an AstrologerStatusResponse.
 */
package com.weldazo.astroveda.astrologer.model

import com.google.gson.JsonObject

data class AstrologerStatusResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var data: AstrologerStatusResponse,
)
