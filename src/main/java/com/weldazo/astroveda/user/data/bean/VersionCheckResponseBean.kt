/*
 * Holds a version-check reply: status code, JSON headers, body text, app version details and
 * banners.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class VersionCheckResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var app_version_details : AppVersionDetails,
    var banner_details : List<BannerDetails> )
