/*
 * Holds a login request's values as an immutable data class of strings.
 */
package com.weldazo.astroveda.user.data.bean

/**
 * Each parameter defaults to an empty string, so callers can name only the fields they set.
 */
data class LoginRequestBean(
    val source: String = "",
    val source_id: String = "",
    val platform: String = "",
    val user_type: String = "",
    val email: String = "",
    val mobile_no: String = "",
    val username: String = "",
    val full_name: String = "",
    val date_of_birth: String = "",
    val gender: String = "",
    val profile_pic: String = "",
    val social_token: String = "",
    val device_id: String = "",
    val referral_id: String = ""
)
