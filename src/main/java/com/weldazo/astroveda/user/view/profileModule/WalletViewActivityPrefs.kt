/*
 * A zero-argument function object that supplies application-backed Prefs wherever a () -> Prefs is
 * expected.
 */
package com.weldazo.astroveda.user.view.profileModule

import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.util.Prefs

internal object WalletViewActivityPrefs : Function0<Prefs> {
  override fun invoke(): Prefs {
    // Each call builds a fresh Prefs.
    return Prefs(MainApplication.getInstance());
  }
}
