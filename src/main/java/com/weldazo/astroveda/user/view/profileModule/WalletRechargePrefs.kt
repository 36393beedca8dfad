/*
 * A supplier that creates a new Prefs on the application instance each time it is invoked.
 */
package com.weldazo.astroveda.user.view.profileModule

import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.util.Prefs

internal object WalletRechargePrefs : Function0<Prefs> {
  override fun invoke(): Prefs {
    return Prefs(MainApplication.getInstance());
  }
}
