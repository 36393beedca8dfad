/*
 * Carries one customer's rating and comments for an astrologer, with wallet id and apiType.
 */
package com.weldazo.astroveda.astrologer.model

data class SubmitRatingRequestBean(
    var apiType: String,
    var customer_id: String,
    var astrologer_id: String,
    var rating: Float,
    var comments: String,
    var customer_wallet_id: String
)
