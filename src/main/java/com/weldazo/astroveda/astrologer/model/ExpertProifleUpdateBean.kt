/*
 * Carries an astrologer's full profile with apiType and astrologer_id as one mutable data class;
 * every field is a String except createdAt and updatedAt, which are Long.
 */
package com.weldazo.astroveda.astrologer.model

data class ExpertProifleUpdateBean(
    var apiType: String,
    var astrologer_id: String,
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
    var category: String
)
