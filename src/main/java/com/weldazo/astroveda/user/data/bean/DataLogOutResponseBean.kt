/*
 * Holds logout state, with timestamps as Long and login and expiry flags as strings.
 */
package com.weldazo.astroveda.user.data.bean

data class DataLogOutResponseBean(
    var sk: String,
    var logout_at: Long,
    var is_login: String,
    var is_token_expired: String,
    var pk: String,
    var updatedAt: Long
)
