/*
 * Reply holder pairing a body string and status code with ChannelDetails.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

data class CreateItemResponse(val body:String, val channel_details:ChannelDetails,val statusCode:Int)
