/*
 * Immutable call-history request holding apiType, user_id and wallet_type as strings.
 */
package com.weldazo.astroveda.astrologer.model

data class CallHistoryRequestBean(
    val apiType: String,
    val user_id: String,
    val wallet_type: String
)
