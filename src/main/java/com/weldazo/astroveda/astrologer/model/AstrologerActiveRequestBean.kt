/*
 * Mutable request value holding an API type and an astrologer id.
 */
package com.weldazo.astroveda.astrologer.model

data class AstrologerActiveRequestBean(
    var apiType: String,
    var astrologer_id: String
)
