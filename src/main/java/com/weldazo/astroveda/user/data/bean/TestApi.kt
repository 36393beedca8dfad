/*
 * Bundles an API type, a user id and a wallet type as mutable strings with no defaults.
 */
package com.weldazo.astroveda.user.data.bean

data class TestApi(var apiType:String,var user_id: String,var wallet_type: String
)
