/*
 * Mutable wallet record; credits and wallet_amount are Strings, not numbers.
 */
package com.weldazo.astroveda.user.data.bean

data class CustomerWalletDetail(
    var credits: String,
    var sk: String,
    var wallet_amount: String,
    var pk: String
)
