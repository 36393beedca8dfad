/*
 * Builds the single navigation action from partner details to the report. The private data class
 * packs both dates into a new Bundle under "dob" and "partner_dob", the keys the report fragment
 * reads to build its request.
 */
package com.weldazo.astroveda.user.view.VedicTools

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weldazo.astroveda.R

class PartnerDetailDirections private constructor() {
  private data class ActionPartnerDetailToMarriagePredictorReport(
    val dob: String = "",
    val partnerDob: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_partnerDetail_to_marriagePredictorReport

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("dob", this.dob)
      result.putString("partner_dob", this.partnerDob)
      return result
    }
  }

  companion object {
    /**
     * An omitted date is sent as an empty string, so both keys are always present in the Bundle.
     */
    fun actionPartnerDetailToMarriagePredictorReport(dob: String = "", partnerDob: String = ""):
        NavDirections = ActionPartnerDetailToMarriagePredictorReport(dob, partnerDob)
  }
}
