/*
 * Holds an app version string and whether updating to it is forced.
 */
package com.weldazo.astroveda.user.data.bean

data class AppVersionDetails(
        var app_version: String,
        var force_update: Boolean
)
