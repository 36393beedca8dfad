/*
 * Mutable login record: pk and sk strings, user id, login and token-expiry flags kept as strings,
 * a Long timestamp, device token and logout value.
 */
package com.weldazo.astroveda.user.data.bean

data class LoginDetailBean(
    var pk: String,
    var sk: String,
    var user_id: String,
    var is_login: String,
    var current_timestamp: Long,
    var device_token: String,
    var logout_at: String,
    var is_token_expired: String
)
