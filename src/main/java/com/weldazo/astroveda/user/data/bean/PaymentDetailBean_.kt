/*
 * Holds one payment record as a mutable data class whose sixteen constructor properties all feed
 * the generated equals, hashCode, toString and copy, and it implements Serializable so whole
 * instances can go through Java serialization.
 */
package com.weldazo.astroveda.user.data.bean

import java.io.Serializable

/**
 * Every property is non-null, so each must be supplied on construction; amount is a String while
 * createdAt and updatedAt are Long.
 */
data class PaymentDetailBean_(var recharge_id: String,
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
                             var pk: String,
                             var tracking_id: String) : Serializable
