/*
 * Response holder that pairs the status code, headers and body with one astrologer's details.
 */
package com.weldazo.astroveda.astrologer.model

import com.google.gson.JsonObject

data class ProfileCoverUpdateResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var astrologer_details: AstrologerDataa_
)
