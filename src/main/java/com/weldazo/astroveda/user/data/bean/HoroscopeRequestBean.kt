/*
 * Holds nullable apiType, date and star_sign strings.
 */
package com.weldazo.astroveda.user.data.bean

data class HoroscopeRequestBean(
    val apiType: String?,
    val date: String?,
    val star_sign: String?
) {
    /**
     * Sets all three to empty strings rather than null.
     */
    constructor(): this("","","")
}
