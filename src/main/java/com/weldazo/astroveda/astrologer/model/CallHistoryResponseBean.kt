/*
 * Carries a call-history response: status code, JSON headers, raw body, HistoryDetail entries and
 * a lastEvaluatedKey object.
 */
package com.weldazo.astroveda.astrologer.model

import com.google.gson.JsonObject
import com.weldazo.astroveda.user.data.bean.lastEvaluatedKey

data class CallHistoryResponseBean(
    var statusCode: Int,
    var headers: JsonObject,
    var body: String,
    var history_detail:List<HistoryDetail>,
    var lastEvaluatedKey:lastEvaluatedKey
)
