/*
 * Carries a status code, headers and body together with transaction entries, total and monthly
 * earnings, and a count of consulted clients.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class AstrologerTRansactionHistoryResBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var transaction_data: MutableList<TransactionData_>,
    var total_earning: Int,
    var consulted_clients: Int,
    var monthly_earning: Int
)
