/*
 * Holds identity, BindingType and Address strings; each field is a mutable var with no default
 * value.
 */
package com.weldazo.astroveda.user.data.bean

data class RegisterFcmRequestBean(
    var identity: String,
    var BindingType: String,
    var Address: String
)
