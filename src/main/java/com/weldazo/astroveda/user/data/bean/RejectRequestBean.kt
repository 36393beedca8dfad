/*
 * Holds an apiType, request, customer and astrologer ids, and three mutable Boolean flags.
 */
package com.weldazo.astroveda.user.data.bean

data class RejectRequestBean(
    var apiType:String,
    var active_request_id:String,
    var is_accepted:Boolean,
    var is_rejected:Boolean,
    var is_missed:Boolean,
    var customer_id:String,
    var astrologer_id:String
)
