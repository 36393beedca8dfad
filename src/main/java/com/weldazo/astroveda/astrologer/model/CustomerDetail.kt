/*
 * Holds seven mutable string fields describing a customer profile, among them pk and sk.
 */
package com.weldazo.astroveda.astrologer.model

data class CustomerDetail(
    var full_name:String,
    var gender:String,
    var profile_pic:String,
    var sk:String,
    var pk:String,
    var email:String,
    var username:String
)
