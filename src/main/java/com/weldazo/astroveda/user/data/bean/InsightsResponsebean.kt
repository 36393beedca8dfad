/*
 * Response payload holding a status code, Gson JSON headers, a body string and a DailyInsightss
 * object.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class InsightsResponsebean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var insights_details: DailyInsightss
)
