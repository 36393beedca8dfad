/*
 * Holds a transaction history reply: status code, headers and raw body, plus a list of
 * TransactionData, a lastEvaluatedKey value and four totals kept as strings.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class TransactionHistoryResponseBean(
    var statusCode:Int,
    var headers:JsonObject,
    var body:String,
    var transaction_data: List<TransactionData>,
    var lastEvaluatedKey: lastEvaluatedKey,
    var total_earning:String,
    var consulted_clients:String,
    var monthly_earning:String,
    var wallet_amount:String
)
