/*
 * Carries one astrologer's profile, rates, availability and badge details as a mutable data class
 * that Java serialization can handle.
 */
package com.weldazo.astroveda.user.data.bean

import java.io.Serializable

/**
 * Rates and ratings such as call_rate, chat_rate and overall_rating are Strings, so any arithmetic
 * must parse them first; only createdAt and updatedAt are Long.
 */
data class AstrologerData(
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
    var profile_pic: String,
    var category: String,
    var profile_image: String,
    var cover_image:String,
    var is_online_chat: String,
    var is_online_call: String,
    var is_busy: Boolean,
    var webp_profile_image:String,
    var show_badge:Boolean,
    var badge:String,

): Serializable
