/*
 * Serializable response of a status code, Gson JsonObject headers, string body, HoroscopeData
 * list, array_size and date.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject
import java.io.Serializable

data class HoroscopeResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var horoscope_data:List<HoroscopeData>,
    var array_size: Int,
    var date: String
): Serializable {
}
