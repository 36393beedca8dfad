/*
 * Pairs a status code, JsonObject headers and a string body with DataLoginResponse data.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class ProfileResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var data: DataLoginResponse
)
