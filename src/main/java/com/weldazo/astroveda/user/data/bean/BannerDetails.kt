/*
 * Carries one banner's image, screen and video strings plus a fragment flag, all mutable.
 */
package com.weldazo.astroveda.user.data.bean

data class BannerDetails(
    var image: String,
    var screen_url: String,
    var video_url: String,
    var is_fragment: Boolean
)
