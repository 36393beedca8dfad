/*
 * Immutable, Java-serializable review record; unlike CustomerReviewsData, rating is a Float and
 * full_name and profile_image are added.
 */
package com.weldazo.astroveda.user.data.bean

import java.io.Serializable

data class CustomerReviewsDataa(
    val sk: String,
    val username: String,
    val full_name: String,
    val email: String,
    val pk: String,
    val profile_pic: String,
    val gender: String,
    val rating: Float,
    val comments: String,
    val profile_image: String

) : Serializable {
}
