package com.weldazo.astroveda.astrologer.model

import java.io.Serializable

/** A customer's chat request as an astrologer's active-request list holds it. */
data class AstrologerData(
    var sk: String,
    var customer_id: String,
    var customer_name: String?,
    var customer_email: String?,
    var customer_sid: String,
    var channel_sid: String,
    var category: String?,
    var price: String?,
    var tracking_id: String?,
    var profile_image: String?,
    var profile_pic: String?,
    var wallet_amount: String,
    var credits: String
) : Serializable
