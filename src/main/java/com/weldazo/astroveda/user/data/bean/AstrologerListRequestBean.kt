/*
 * Builds a request for a list of astrologers by category and limit. The nested key type is the one
 * the list response returns as lastEvaluatedKey, so it can be passed back here.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.annotations.SerializedName

data class AstrologerListRequestBean(
    var apiType: String,
    var category: String,
    var limit: String,
    var for_type: String,
    var lastEvaluatedKey: lastEvaluatedKeyAstrologer?
) {
    /**
     * The no-argument constructor gives empty strings and a null key.
     */
    constructor() : this("", "", "", "", null)
    /**
     * Used when no key is sent yet; lastEvaluatedKey stays null.
     */
    constructor(
        apiType: String,
        category: String,
        limit: String,
        for_type: String,
    ) : this(apiType, category, limit, for_type, null)
   /**
    * Gson reads and writes pk, sk and user_status under these exact names; user_status may be
    * null.
    */
   data class lastEvaluatedKeyAstrologer(
        @SerializedName("pk") var pk: String,
        @SerializedName("sk") var sk: String,
        @SerializedName("user_status") var user_status: String?,
    ) {
        constructor() : this("", "", null)

    }

}
