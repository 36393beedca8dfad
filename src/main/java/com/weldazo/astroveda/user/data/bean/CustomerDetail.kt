/*
 * Holds five customer string fields; none has a default, so all must be given.
 */
package com.weldazo.astroveda.user.data.bean

data class CustomerDetail(
    var sk : String,
    var username : String,
    var full_name : String,
    var email : String,
    var pk : String
)
