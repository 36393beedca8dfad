package com.weldazo.astroveda.user.view.chatModule.twilio

/**
 * The chat screen's view model, under the name getViewModelOf() looks it up by.
 */
typealias TwilioChatViewModel = CreateItemViewModel
