/*
 * Mutable reply pairing a status code, Gson JsonObject headers and a body string with a list of
 * ActiveRequestData records.
 */
package com.weldazo.astroveda.astrologer.model

import com.google.gson.JsonObject

data class AstrologerActiveResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var active_request_data: List<ActiveRequestData>
)
