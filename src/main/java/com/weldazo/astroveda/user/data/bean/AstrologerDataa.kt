/*
 * Carries one astrologer's profile fields, mostly as strings, plus two Long timestamps.
 */
package com.weldazo.astroveda.user.data.bean

import java.io.Serializable

/**
 * Rates, earnings and rating are Strings, so callers must parse them before arithmetic;
 * Serializable lets the whole object travel through Java serialization.
 */
data class AstrologerDataa(
    var experience: String,
    var mobile_no: String,
    var total_earnings: String,
    var createdAt: Long,
    var full_name: String,
    var email: String,
    var call_rate: String,
    var languages: String,
    var updatedAt: Long,
    var sk: String,
    var username: String,
    var is_online: String,
    var skills: String,
    var description: String,
    var pk: String,
    var chat_rate: String,
    var overall_rating: String,
    var category: String,
    var profile_pic: String,
    var profile_image: String,
    var cover_image: String
) : Serializable
