/*
 * Asks for one astrologer's profile by astrologer_id; the two-argument constructor leaves
 * lastEvaluatedKey null.
 */
package com.weldazo.astroveda.user.data.bean

data class AstrologerProfileRequestBean(
    var apiType: String,
    var astrologer_id: String,

    var lastEvaluatedKey: lastEvaluatedKey?
) {
    constructor() : this("", "",null)
    constructor(apiType: String, astrologer_id: String) : this(apiType, astrologer_id, null)

}
