/*
 * Request holder carrying only two strings, apiType and sk.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

data class EndChatRequest(val apiType:String, val sk:String)
