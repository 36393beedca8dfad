/*
 * Holds one customer's account and profile record; because it is a data class, equality, hashCode
 * and copy cover all twenty-two fields.
 */
package com.weldazo.astroveda.user.data.bean

/**
 * Only createdAt and updatedAt are numeric; wallet_amount and overall_rating are strings that must
 * be parsed before arithmetic.
 */
data class CustomerDetail_(
    var pk: String,
    var sk: String,
    var email: String,
    var mobile_no: String,
    var username: String,
    var full_name: String,
    var date_of_birth: String,
    var gender: String,
    var profile_pic: String,
    var source: String,
    var source_id: String,
    var platform: String,
    var createdAt: Long,
    var updatedAt: Long,
    var time_of_birth: String,
    var place_of_birth: String,
    var wallet_amount: String,
    var social_token: String,
    var device_token: String,
    var overall_rating: String,
    var profile_image: String,
    var cover_image: String
)
