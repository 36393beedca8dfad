/*
 * Holds a reply's status code, Gson JSON headers, raw string body and payment details.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class CreateOrderResponseBean(
    var statusCode : Int,
    var headers : JsonObject,
    var body : String,
    var payment_detail : PaymentDetailBean
)
