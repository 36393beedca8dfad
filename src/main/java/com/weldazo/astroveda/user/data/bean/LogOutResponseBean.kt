/*
 * Response payload holding a status code, Gson JSON headers, a body string and DataLoginResponse
 * data.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class LogOutResponseBean(
  var statusCode: Int,
  var headers: JsonObject ,
  var body: String,
  var data: DataLoginResponse
)
