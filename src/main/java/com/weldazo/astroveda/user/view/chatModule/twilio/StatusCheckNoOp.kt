package com.weldazo.astroveda.user.view.chatModule.twilio

/**
 * Success callback that does nothing, so one stateless instance is enough.
 */
private object StatusCheckNoOp : () -> Unit {
    override fun invoke() {
        // Nothing to do on success by default
    }
}
