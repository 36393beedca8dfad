/*
 * Holds a list reply: status code, headers and raw body, with parsed astrologer and review lists
 * and a key to send back in the next request.
 */
package com.weldazo.astroveda.user.data.bean

import com.google.gson.JsonObject

data class AstrologerListResponseBean(var statusCode: Int,
                                     var headers: JsonObject,var body:String,
                                     var data: List<AstrologerData>,
                                     var customer_review: List<CustomerReviewsData>,
                                      var lastEvaluatedKey: AstrologerListRequestBean.lastEvaluatedKeyAstrologer
)
