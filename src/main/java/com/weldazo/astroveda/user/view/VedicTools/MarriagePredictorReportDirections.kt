/*
 * Creates the navigation actions out of the report screen. Each one carries only an action id and
 * no arguments: one leads to a call screen and one to the astrologers call screen.
 */
package com.weldazo.astroveda.user.view.VedicTools

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldazo.astroveda.R

class MarriagePredictorReportDirections private constructor() {
  companion object {
    fun actionMarriagePredictorReportToCall(): NavDirections =
        ActionOnlyNavDirections(R.id.action_marriagePredictorReport_to_call)

    fun actionMarriagePredictorReportToAstrologersCallFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_marriagePredictorReport_to_astrologersCallFragment)
  }
}
