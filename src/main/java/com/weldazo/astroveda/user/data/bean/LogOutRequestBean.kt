/*
 * Request payload carrying an API type and a login id.
 */
package com.weldazo.astroveda.user.data.bean

data class  LogOutRequestBean(
    val apiType: String,
    val login_id: String
){
    /**
     * The no-argument constructor sets both fields to empty strings.
     */
    constructor():this("","")
}
