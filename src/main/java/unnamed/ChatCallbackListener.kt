/*
 * Adapts the Twilio Chat CallbackListener to two lambdas, each defaulting to a no-op, so callers
 * supply only the outcome they need.
 */
package unnamed

import android.util.Log
import com.twilio.chat.CallbackListener
import com.twilio.chat.ErrorInfo

class ChatCallbackListener<T>(
    val fail: (ErrorInfo) -> Unit = {},
    val whenSuccess: (T) -> Unit = {}
) : CallbackListener<T>() {

    override fun onSuccess(result: T) {
        whenSuccess(result)
    }

    override fun onError(err: ErrorInfo) {
        // The failure lambda runs before logging, so an exception it throws skips the log entry.
        fail(err)
        Log.v("chat_error", err.message)
    }
}
