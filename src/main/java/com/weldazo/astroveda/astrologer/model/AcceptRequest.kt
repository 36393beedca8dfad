/*
 * Immutable request value pairing an API type and sk with astrologer email, identity, name and
 * sid.
 */
package com.weldazo.astroveda.astrologer.model

data class AcceptRequest(
    val apiType: String,
    val sk: String,
    val astrologer_email: String,
    val astrologer_identity: String,
    val astrologer_name: String,
    val astrologer_sid: String
)
