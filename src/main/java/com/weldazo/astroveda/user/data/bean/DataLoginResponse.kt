/*
 * Holds the user record returned by login as one flat, mutable data class, with each field a
 * constructor property. Implementing Serializable lets an instance go through Java object
 * serialization whole.
 */
package com.weldazo.astroveda.user.data.bean

import java.io.Serializable

/**
 * Every parameter is non-null and has no default, so all fields must be supplied. Serialization
 * works only if both List values are serializable list implementations at runtime. Equality and
 * copy cover every field listed here.
 */
data class DataLoginResponse(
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
    var cover_image: String,
    var is_online_call: String,
    var referral_array: String,
    var total_earnings: String,
    var install_via_referral: Boolean,
    var user_status: String,
    var referred_users: List<String>,
    var referred_customer_recharge: List<String>,
    var is_online_chat: String,
    var credits: String,
    var user_onboarding: Boolean,
    var user_preference: String,
    var chat_rate: String,
    var call_rate: String,
    var category: String,
    var languages: String,
    var experience: String,
    var skills: String,
    var show_rating_popup: Boolean,
) : Serializable
