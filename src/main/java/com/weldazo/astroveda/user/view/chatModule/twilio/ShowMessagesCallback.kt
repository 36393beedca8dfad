package com.weldazo.astroveda.user.view.chatModule.twilio

/**
 * The chat screen whose messages are being shown, as the show-messages listeners and runnable reach it.
 */
class ShowMessagesCallback(val activity: TwilioChatActivity)
