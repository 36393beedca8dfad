/*
 * Carries each order-creation field as a mutable string.
 */
package com.weldazo.astroveda.user.data.bean

data class CreateOrderRequestBean(
    var customer_id : String,
    var social_token : String,
    var recharge_id : String,
    var amount : String,
    var gateway : String,
    var email : String,
    var mobile_no : String,
    var device_id : String,
    var payment_request_data: String
) {
    /**
     * No-argument form sets all nine fields empty, so they can be assigned after construction.
     */
    constructor() : this("","","","","","","","","")
}
