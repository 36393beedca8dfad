/*
 * Holds an astrologer's username, full name, email, and pk and sk values.
 */
package com.weldazo.astroveda.user.data.bean

data class AstrologerDetail(
    var sk:String,
    var username:String,
    var full_name:String,
    var email:String,
    var pk:String
)
