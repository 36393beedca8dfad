/*
 * Carries an astrologer's profile, rates, earnings, rating and separate online flags for chat and
 * call; every property is a mutable var, and all but updatedAt, a Long, are strings.
 */
package com.weldazo.astroveda.astrologer.model

data class AstrologerStatusResponse(
    var experience: String,
    var mobile_no: String,
    var total_earnings: String,
    var full_name: String,
    var email: String,
    var call_rate: String,
    var languages: String,
    var updatedAt: Long,
    var category: String,
    var sk: String,
    var username: String,
    var is_online: String,
    var is_online_chat: String,
    var is_online_call: String,
    var skills: String,
    var description: String,
    var pk: String,
    var chat_rate: String,
    var overall_rating: String
)
