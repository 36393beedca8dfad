/*
 * Carries the API type, astrologer id and a boolean user status.
 */
package com.weldazo.astroveda.user.data

data class updateUserStatusRequestBean(
    var apiType: String,
    var astrologer_id: String,
    var user_status: Boolean,
)
