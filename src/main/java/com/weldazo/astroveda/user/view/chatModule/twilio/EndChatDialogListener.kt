/*
 * Callback for a nullable Boolean that ignores its argument and does nothing.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object EndChatDialogListener : Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
    }
}
