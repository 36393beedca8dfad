/*
 * Immutable customer review record with an integer rating, serializable through Java object
 * serialization.
 */
package com.weldazo.astroveda.user.data.bean

import java.io.Serializable

data class CustomerReviewsData(
    val sk: String,
    val username: String,
    val email: String,
    val pk: String,
    val profile_pic: String,
    val gender: String,
    val rating: Int,
    val comments: String


) : Serializable {
}
