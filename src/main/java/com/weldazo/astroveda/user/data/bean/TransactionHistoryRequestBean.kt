/*
 * Holds a transaction-history request: apiType, user_id, a string limit and an optional
 * lastEvaluatedKey.
 */
package com.weldazo.astroveda.user.data.bean

data class TransactionHistoryRequestBean(
    var apiType: String,
    var user_id: String,
    var limit: String,
    var lastEvaluatedKey: lastEvaluatedKey?
) {

    /**
     * Starts with empty strings and a null key, for callers that set the fields afterwards.
     */
    constructor() : this("", "", "", null)

    constructor(
        apiType: String,
        user_id: String,
        limit: String
    ) : this(
        apiType, user_id, limit, null
    )
}
