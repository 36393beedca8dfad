/*
 * Builds a new Prefs on MainApplication.instance each time the object is invoked.
 */
package com.weldazo.astroveda.astrologer.view

import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.util.Prefs

object AstrologerProfilePrefsFactory : () -> Prefs {
    override fun invoke(): Prefs {
        return Prefs(MainApplication.instance)
    }
}
