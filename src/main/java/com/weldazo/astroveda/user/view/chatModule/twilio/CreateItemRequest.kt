/*
 * Value holder grouping the string fields, including ids, names, email, price, time and tracking
 * id, that go together in one create-item request.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

/**
 * Every field is a non-null String, even time and price, so numbers must be formatted before
 * construction.
 */
data class CreateItemRequest(val apiType:String, val astrologer_id:String,
                             val customer_id:String,val sid:String,val channel_id:String,
                             val channel_name:String,val time:String,val price:String,val customer_sid:String,
                             val customer_identity:String,val customer_name:String,val customer_email:String,
                             val category:String, val profile_pic:String, val channel_sid:String, val tracking_id:String)
