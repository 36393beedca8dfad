/*
 * Groups a response's status code, JSON headers and raw body with one astrologer's details and a
 * list of customer reviews.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class AstrologerDataBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var astrologer_detail: AstrologerDataa,
    var customer_review: List<CustomerReviewsDataa>,
    var lastEvaluatedKey: lastEvaluatedKey
)
