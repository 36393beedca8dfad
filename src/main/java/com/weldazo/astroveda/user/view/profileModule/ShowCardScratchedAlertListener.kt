/*
 * A Boolean callback that ignores its argument and prints a fixed line.
 */
package com.weldazo.astroveda.user.view.profileModule

internal object ShowCardScratchedAlertListener : Function1<Boolean, Unit> {
  override fun invoke(clicked: Boolean) {
	System.out.println("Clicked Okay in Support popup");
  }
}
