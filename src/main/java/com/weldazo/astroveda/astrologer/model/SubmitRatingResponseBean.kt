/*
 * Holds a rating-submission reply: status code, headers, body text, and JSON review and astrologer
 * details.
 */
package com.weldazo.astroveda.astrologer.model

import com.google.gson.JsonObject

data class SubmitRatingResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var review_detail: JsonObject,
    var astrologer_detail: JsonObject
)
