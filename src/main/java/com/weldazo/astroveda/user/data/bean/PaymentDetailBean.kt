/*
 * Gathers one payment record's identifiers, contact details, gateway, status and amount as mutable
 * properties.
 */
package com.weldazo.astroveda.user.data.bean

data class PaymentDetailBean(
    var recharge_id: String,
    var mobile_no: String,
    var payment_request_data: String,
    var api_key: String,
    var createdAt: Long,
    var customer_id: String,
    var device_id: String,
    var transaction_id: String,
    var payment_status: String,
    var email: String,
    var updatedAt: Long,
    var gateway: String,
    var amount: String,
    var sk: String,
    var pk: String
)
