/*
 * Mutable record of one active request, linking wallet, astrologer and customer ids, with Long
 * created and updated times and nested customer details.
 */
package com.weldazo.astroveda.astrologer.model

data class ActiveRequestData(
    var createdAt: Long,
    var wallet_id: String,
    var astrologer_id: String,
    var sk: String,
    var wallet_type: String,
    var pk: String,
    var category: String,
    var customer_id: String,
    var start_date_time: String,
    var updatedAt: Long,
    var customer_detail: CustomerDetail
)
