/*
 * Request payload pairing an API type string with a date string.
 */
package com.weldazo.astroveda.user.data.bean

data class InsightsRequestBean(
    val apiType: String,
    val date: String
)
