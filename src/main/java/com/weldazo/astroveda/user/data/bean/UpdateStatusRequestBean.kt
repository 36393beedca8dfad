/*
 * Carries two non-null strings, apiType and user_id, with data-class equality and copy.
 */
package com.weldazo.astroveda.user.data.bean

data class UpdateStatusRequestBean(
    val apiType:String,
    val user_id:String
)
