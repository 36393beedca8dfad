/*
 * Holds three Razorpay-named strings, signature, payment id and order id, as one value.
 */
package com.weldazo.astroveda.user.data.bean

data class PaymentResponseData(var razorpay_signature:String,
                               var razorpay_payment_id:String ,
                               var razorpay_order_id:String)
