/*
 * Holds four mutable string fields: apiType, referral_name, device and user_id.
 */
package com.weldazo.astroveda.user.data.bean

data class ReferralLoginRequestBean(
    var apiType: String,
    var referral_name: String,
    var device: String,
    var user_id: String,
)
