/*
 * Request record of four string fields plus an optional lastEvaluatedKey, which the secondary
 * constructors leave null.
 */
package com.weldazo.astroveda.user.data.bean

data class HistoryRequestBean( var apiType: String,
                               var user_id: String,
                               var wallet_type: String,
                               var limit:String,
                               var lastEvaluatedKey: lastEvaluatedKey?) {
    /**
     * Same four strings, with lastEvaluatedKey set to null.
     */
    constructor(apiType: String,user_id:String,wallet_type:String,limit:String) : this(apiType,  user_id, wallet_type, limit,null)
    /**
     * No-argument form: four empty strings and a null key.
     */
    constructor() : this("", "","","", null)
}
