/*
 * Serializable record of a description, star sign, current_timestamp string and sk/pk keys.
 */
package com.weldazo.astroveda.user.data.bean

import java.io.Serializable

data class HoroscopeData(
    var current_timestamp: String,
    var sk: String,
    var description: String,
    var pk: String,
    var star_sign: String
):Serializable {

}
