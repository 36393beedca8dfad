/*
 * Holds a support request's API type, email, support type and description, each defaulting to an
 * empty string.
 */
package com.weldazo.astroveda.user.data.bean

data class SupportRequestBean(
    val apiType: String = "",
    val email: String = "",
    val support_type: String = "",
    val description: String = ""
)
