/*
 * Pairs an email with a full name, and implements java.io.Serializable for Java serialization.
 */
package com.weldazo.astroveda.user.data.bean

import java.io.Serializable

data class Referrerdetails(
    var email: String,
    var full_name: String,
) : Serializable
