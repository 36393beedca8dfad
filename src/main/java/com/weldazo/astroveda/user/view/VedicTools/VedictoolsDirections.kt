/*
 * Builds NavDirections for the four actions that leave the Vedic Tools menu, each carrying only an
 * action id and no arguments. The private constructor leaves the companion as the only way in, and
 * the menu itself navigates by the raw ids instead of these factories.
 */
package com.weldazo.astroveda.user.view.VedicTools

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldazo.astroveda.R

class VedictoolsDirections private constructor() {
  companion object {
    public fun actionVedictoolsToHoroscope(): NavDirections =
        ActionOnlyNavDirections(R.id.action_vedictools_to_horoscope)

    public fun actionVedictoolsToWealthMeter(): NavDirections = 
        ActionOnlyNavDirections(R.id.action_vedictools_to_wealthMeter)

    public fun actionVedictoolsToMarriagePredictor(): NavDirections = 
        ActionOnlyNavDirections(R.id.action_vedictools_to_marriagePredictor)

    public fun actionVedictoolsToDailyInsights(): NavDirections = 
        ActionOnlyNavDirections(R.id.action_vedictools_to_dailyInsights)
  }
}
