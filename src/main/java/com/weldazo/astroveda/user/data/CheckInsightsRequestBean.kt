/*
 * Carries the API type and customer id for an insights check.
 */
package com.weldazo.astroveda.user.data

data class CheckInsightsRequestBean(var apiType:String,var customer_id:String)
