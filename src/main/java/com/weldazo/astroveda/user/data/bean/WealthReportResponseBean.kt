/*
 * Holds a status code, headers, body and parsed wealth result, all mutable.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class WealthReportResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var wealth_result: WealthResult
)
