/*
 * Holds returned profile fields plus the id, pk and sk strings and a Long updatedAt.
 */
package com.weldazo.astroveda.user.data.bean

/**
 * Only profile_pic is a var, so it is the one field that can change after construction.
 */
data class ProfileResponseData(
    val apiType: String,
    val id: String,
    val username: String,
    val full_name: String,
    val email: String,
    val mobile_no: String,
    val date_of_birth: String,
    val time_of_birth: String,
    val place_of_birth: String,
    val gender: String,
    val wallet_amount: String,
    val updatedAt: Long,
    val sk: String,
    val pk: String,
    var profile_pic: String
)
