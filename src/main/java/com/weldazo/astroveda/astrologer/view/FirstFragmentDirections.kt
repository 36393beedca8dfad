/*
 * Builds the NavDirections for the action from the first fragment to the second; the private
 * constructor leaves the companion function as the only way in.
 */
package com.weldazo.astroveda.astrologer.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldazo.astroveda.R

class FirstFragmentDirections private constructor() {
  companion object {
    public fun actionFirstFragmentToSecondFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_FirstFragment_to_SecondFragment)
  }
}
