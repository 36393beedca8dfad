/*
 * Response holder with status code, headers and body, where only astrologer_data cannot be
 * reassigned.
 */
package com.weldazo.astroveda.astrologer.model

import com.google.gson.JsonObject

data class RequestListResponse(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    val astrologer_data: ArrayList<AstrologerData>
)
