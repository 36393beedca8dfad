/*
 * Carries a status code, Gson JSON headers, a string body and a boolean
 * new_referral_campaign_login flag.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class ReferralInstallResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var new_referral_campaign_login: Boolean
)
