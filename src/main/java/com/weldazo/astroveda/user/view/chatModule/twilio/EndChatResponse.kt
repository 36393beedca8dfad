/*
 * Reply holder like CreateItemResponse, but wrapping a ChannelDetail instead.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

data class EndChatResponse(val body:String, val channel_details: ChannelDetail, val statusCode:Int)
