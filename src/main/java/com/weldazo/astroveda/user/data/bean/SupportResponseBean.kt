/*
 * Carries a support reply as a status code, Gson JSON headers, a body string and a
 * DataSupportResponsebean.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class SupportResponseBean(
    var statusCode :Int, var headers: JsonObject, var body:String, var data:DataSupportResponsebean
    )
