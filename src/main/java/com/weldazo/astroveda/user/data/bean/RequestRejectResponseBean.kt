/*
 * Holds a status code, JSON headers, a string body and DataResponse data.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class RequestRejectResponseBean(
    var statusCode:Int,
    var headers:JsonObject,
    var body:String,
    val data: DataResponse,
)
