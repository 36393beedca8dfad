/*
 * Response wrapper holding a status code, Gson JsonObject headers, a body string and RechargeData
 * entries.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class RechargeResponseBean(
    var statusCode:Int,
    var headers: JsonObject,
    var body:String,
    var recharge_data:List<RechargeData>
)
