/*
 * Carries an astrologer id with separate chat and call online flags, both strings.
 */
package com.weldazo.astroveda.astrologer.model

data class ExpertStatusRequestBean(
    var apiType: String,
    var astrologer_id: String,
    var is_online_chat: String,
    var is_online_call: String
)
