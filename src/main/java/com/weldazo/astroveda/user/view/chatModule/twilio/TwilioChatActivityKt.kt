package com.weldazo.astroveda.user.view.chatModule.twilio

import androidx.lifecycle.ViewModelProviders

// Looks up the activity-scoped chat view model
fun TwilioChatActivity.getViewModelOf(): TwilioChatViewModel {
    // Returns the same instance on repeated calls while the activity's ViewModelStore lasts.
    return ViewModelProviders.of(this).get(TwilioChatViewModel::class.java)
}
