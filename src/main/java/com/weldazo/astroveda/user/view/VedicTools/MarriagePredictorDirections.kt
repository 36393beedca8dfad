/*
 * Builds the navigation actions that leave the marriage predictor screen. Each companion factory
 * wraps its date strings in a private data class, and that class's getArguments packs them into a
 * new Bundle under "dob" and, for the report, "partner_dob". Those are the keys the partner detail
 * and report screens read back.
 */
package com.weldazo.astroveda.user.view.VedicTools

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weldazo.astroveda.R

class MarriagePredictorDirections private constructor() {
  /**
   * A data class, so two actions with the same dob compare equal.
   */
  private data class ActionMarriagePredictorToPartnerDetail(
    val dob: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_marriagePredictor_to_partnerDetail

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("dob", this.dob)
      return result
    }
  }

  private data class ActionMarriagePredictorToMarriagePredictorReport(
    val dob: String = "",
    val partnerDob: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_marriagePredictor_to_marriagePredictorReport

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("dob", this.dob)
      result.putString("partner_dob", this.partnerDob)
      return result
    }
  }

  companion object {
    /**
     * When dob is left out it is sent as an empty string, not left unset, so the destination
     * always finds the "dob" key.
     */
    fun actionMarriagePredictorToPartnerDetail(dob: String = ""): NavDirections =
        ActionMarriagePredictorToPartnerDetail(dob)

    fun actionMarriagePredictorToMarriagePredictorReport(dob: String = "", partnerDob: String = ""):
        NavDirections = ActionMarriagePredictorToMarriagePredictorReport(dob, partnerDob)
  }
}
