/*
 * Holds a user's numeric id, name and email as mutable data fields.
 */
package com.weldazo.astroveda.user.data.bean

data class UserBean @JvmOverloads constructor(var uid: Int,
                                              var name: String,
                                              var email: String)
