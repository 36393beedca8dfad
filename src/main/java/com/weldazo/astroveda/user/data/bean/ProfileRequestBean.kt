/*
 * Holds the profile fields for a request, each one a String, including the wallet amount and the
 * birth date and time.
 */
package com.weldazo.astroveda.user.data.bean

data class ProfileRequestBean(
    val apiType: String,
    val customer_id: String,
    val username: String,
    val full_name: String,
    val email: String,
    val mobile_no: String,
    val date_of_birth: String,
    val time_of_birth: String,
    val place_of_birth: String,
    val gender: String,
    val wallet_amount: String
)
