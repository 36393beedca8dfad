/*
 * Logs that ending the call was cancelled and ignores its Boolean argument.
 */
package com.weldazo.astroveda.user.view.callModule.twilio

internal class EndCallCancelledAction : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        System.out.println("End call cancelled")
    }
}
