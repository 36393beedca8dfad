/*
 * Builds the navigation action from the wealth meter to the wealth report. It carries the date of
 * birth and the name as "dob" and "name" strings in the argument bundle, and both default to empty
 * strings. The data class makes instances with equal values equal.
 */
package com.weldazo.astroveda.user.view.VedicTools

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weldazo.astroveda.R

class WealthMeterDirections private constructor() {
  private data class ActionWealthMeterToWealthReport(
    val dob: String = "",
    val name: String = ""
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("dob", this.dob)
      result.putString("name", this.name)
      return result
    }

    override fun getActionId(): Int = R.id.action_wealthMeter_to_wealthReport
  }

  companion object {
    public fun actionWealthMeterToWealthReport(dob: String = "", name: String = ""): NavDirections =
        ActionWealthMeterToWealthReport(dob, name)
  }
}
