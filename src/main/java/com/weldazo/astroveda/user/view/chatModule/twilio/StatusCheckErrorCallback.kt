package com.weldazo.astroveda.user.view.chatModule.twilio

import com.twilio.chat.ErrorInfo

/**
 * Error callback that discards every ErrorInfo; it is file-private and holds no state.
 */
private object StatusCheckErrorCallback : (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
        // Errors are ignored by default
    }
}
