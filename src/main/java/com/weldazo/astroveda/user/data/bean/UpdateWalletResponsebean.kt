/*
 * Holds a wallet update reply: status code, headers and raw body, plus a WalletDetail and a
 * CustomerDetail_, all mutable.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class UpdateWalletResponsebean(
    var statusCode:Int,
    var headers:JsonObject,
    var body:String,
    var wallet_detail:WalletDetail,
    var customer_detail: CustomerDetail_
)
