/*
 * Holds a status code, Gson JsonObject headers, a body string and a nested MarriageScope.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class MarriagePredictorResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var marriage_scope: MarriageScope
    )
