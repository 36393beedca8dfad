/*
 * Pairs an API type string with an astrologer id for a profile request.
 */
package com.weldazo.astroveda.astrologer.model

data class ExpertProfileRequestBean(
    var apiType: String,
    var astrologer_id: String
)
