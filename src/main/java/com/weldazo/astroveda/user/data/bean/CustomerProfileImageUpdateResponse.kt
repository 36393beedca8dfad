/*
 * Models a profile-image update reply: status code, JSON headers, raw body text and customer
 * details.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class CustomerProfileImageUpdateResponse(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var customer_details: DataLoginResponse
)
