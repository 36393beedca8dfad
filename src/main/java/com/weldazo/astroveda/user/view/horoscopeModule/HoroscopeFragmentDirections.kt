/*
 * Supplies the argument-free navigation action from this screen to chat through a companion
 * factory, since the private constructor blocks instances.
 */
package com.weldazo.astroveda.user.view.horoscopeModule

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.weldazo.astroveda.R

class HoroscopeFragmentDirections private constructor() {
    companion object {
        fun actionHoroscopeToChat(): NavDirections = ActionOnlyNavDirections(R.id.action_horoscope_to_chat)
    }
}
