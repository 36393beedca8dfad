/*
 * Holds one astrologer's account record as mutable fields, with status flags, ratings and earnings
 * kept as strings and the two timestamps as Long values.
 */
package com.weldazo.astroveda.astrologer.model

import java.io.Serializable

/**
 * Every parameter is non-nullable and has no default, so each must be supplied when an instance is
 * built; Serializable allows Java object serialization.
 */
data class AstrologerDataa_(
	var mobile_no: String,
	var cover_image: String,
	var total_earnings: String,
	var createdAt: Long,
	var device_id: String,
	var source: String,
	var date_of_birth: String,
	var full_name: String,
	var email: String,
	var gender: String,
	var social_token: String,
	var profile_image: String,
	var is_blocked: String,
	var source_id: String,
	var platform: String,
	var updatedAt: Long,
	var sk: String,
	var username: String,
	var is_online: String,
	var pk: String,
	var profile_pic: String,
	var user_status: String,
	var overall_rating: String

): Serializable
