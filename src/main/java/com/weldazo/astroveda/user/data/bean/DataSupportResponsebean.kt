/*
 * Mutable record of email, description, keys sk and pk, and two Long timestamps.
 */
package com.weldazo.astroveda.user.data.bean

data class DataSupportResponsebean(
    var sk:String,
    var email:String,
    var description:String,
       var createdAt: Long,
      var pk: String,
    var updatedAt: Long
    )
