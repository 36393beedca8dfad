/*
 * Holds full_name, email and sk strings; unlike Referrerdetails, it is not Serializable.
 */
package com.weldazo.astroveda.user.data.bean

data class ReferringUserDetails(
    var full_name: String,
    var email: String,
    var sk: String
)
