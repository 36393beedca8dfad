/*
 * Request body pairing an apiType and user_id with an is_rated flag.
 */
package com.weldazo.astroveda.user.data.bean

data class RateAppRequestBean(

    var apiType : String,
    var user_id : String,
    var is_rated : Boolean
)
