/*
 * Supplies preferences: each call builds a new Prefs on the application instance, and nothing is
 * cached here.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.util.Prefs

import kotlin.jvm.functions.Function0

internal object PrefsProvider : Function0<Prefs?> {
    override fun invoke(): Prefs {
        return Prefs(MainApplication.instance)
    }
}
