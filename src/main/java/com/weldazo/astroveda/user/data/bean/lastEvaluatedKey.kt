/*
 * Holds pk and sk strings under matching Gson names.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.annotations.SerializedName

data class lastEvaluatedKey (@SerializedName("pk")var pk: String,
                             @SerializedName("sk")var sk: String){
    /**
     * The no-argument form defaults both keys to empty strings.
     */
    constructor():this("","")
}
