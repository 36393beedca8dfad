/*
 * Wraps the single API type string that a version-check request carries.
 */
package com.weldazo.astroveda.user.data.bean

data class VesionCheckRequestBean(
    var apiType: String
)
