/*
 * Groups five mutable strings, so even imageFile is held as a String.
 */
package com.weldazo.astroveda.user.data.bean

data class UpdateUserImageRequest(
    var customer_id:String,
    var image_type:String,
    var apiType:String,
    var oldImageUrl:String,
    var imageFile:String,
)
