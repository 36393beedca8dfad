/*
 * Pairs an API type with a date of birth as request values.
 */
package com.weldazo.astroveda.user.data.bean

data class WealthReportRequestBean(
    val apiType: String,
    val dob: String
)
