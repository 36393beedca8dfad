/*
 * Gson's SerializedName maps the JSON keys avatar, email, id and name onto renamed read-only
 * properties.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("avatar") val image: String,
    @SerializedName("email") val userEmail: String,
    @SerializedName("id") val userId: String,
    @SerializedName("name") val userName: String,
)
