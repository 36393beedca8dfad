/*
 * Supplies the navigation actions that leave the wealth report. Each factory wraps one action id
 * in ActionOnlyNavDirections, so no arguments travel with either action.
 */
package com.weldazo.astroveda.user.view.VedicTools

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.weldazo.astroveda.R

public class WealthReportDirections private constructor() {
  public companion object {
    public fun actionWealthReportToCall(): NavDirections = ActionOnlyNavDirections(R.id.action_wealthReport_to_call)

    public fun actionWealthReportToAstrologersCallFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wealthReport_to_astrologersCallFragment)
  }
}
