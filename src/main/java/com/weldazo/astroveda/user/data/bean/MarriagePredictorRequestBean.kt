/*
 * Holds the inputs of a marriage predictor request as three strings.
 */
package com.weldazo.astroveda.user.data.bean

data class MarriagePredictorRequestBean(
    val apiType: String,
    val dob: String,
    val partnerDob: String
)
