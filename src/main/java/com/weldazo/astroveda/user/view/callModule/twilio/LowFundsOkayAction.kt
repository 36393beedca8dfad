/*
 * Logs the Okay click and ignores its Boolean argument.
 */
package com.weldazo.astroveda.user.view.callModule.twilio

internal class LowFundsOkayAction: Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        System.out.println("Clicked Okay in Support popup")

    }

}
