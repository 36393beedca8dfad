/*
 * Carries three text fields plus an integer marriageScope, nested inside
 * MarriagePredictorResponseBean.
 */
package com.weldazo.astroveda.user.data.bean

data class MarriageScope(
    var Text: String,
    var Tip: String,
    var Tip2: String,
    var marriageScope: Int
)
