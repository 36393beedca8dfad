/*
 * Mutable data class holding a channel name and a status string.
 */
package com.weldazo.astroveda.user.data.bean

data class DataResponse (
    var channel_name:String,
    var status:String
    )
