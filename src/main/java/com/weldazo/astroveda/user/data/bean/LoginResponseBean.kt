/*
 * Holds a parsed login response: status code, Gson JsonObject headers, body text and nested detail
 * beans.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

/**
 * Every property is a mutable var without a default value.
 */
data class LoginResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var data: DataLoginResponse,
    var login_detail: LoginDetailBean,
    var minimum_recharge_amount: String,
    var first_time_login : Boolean,
    var scratch_card:  ScratchCardDetails,
    var is_referred:  Boolean,
    var referral_reward:  ScratchCardDetails,
    var referring_user_details : ReferringUserDetails,
)
