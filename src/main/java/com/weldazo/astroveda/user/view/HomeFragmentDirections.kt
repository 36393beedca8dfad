/*
 * Navigation actions leading out of the home screen. Each factory wraps one action ID in an
 * ActionOnlyNavDirections, so no arguments are passed to the destination. NavController.navigate
 * looks up the action from the current destination.
 */
package com.weldazo.astroveda.user.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldazo.astroveda.R

/**
 * The private constructor means there are no instances, and callers use only the companion
 * functions.
 */
class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeToHoroscope(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_horoscope)

    fun actionHomeToDailyInsights(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_dailyInsights)

    fun actionHomeToMarriagePredictor(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_marriagePredictor)

    fun actionHomeToWealthMeter(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_wealthMeter)

    /**
     * Points at a different action ID from actionHomeToAstrologersCallFragment, though both start
     * from home.
     */
    fun actionHomeToCall(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_call)

    fun actionHomeToChat(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_chat)

    fun actionHomeToAstrologersCallFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_astrologersCallFragment)

    fun actionHomeToAstrologersChatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_astrologersChatFragment)
  }
}
