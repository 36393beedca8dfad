package unnamed

import android.util.Log
import com.twilio.chat.ErrorInfo
import com.twilio.chat.StatusListener

/**
 * Logs okText on success and errorText with the error on failure, then runs the matching handler.
 */
class ToastStatusListener(
    private val okText: String,
    private val errorText: String,
    private val fail: (ErrorInfo) -> Unit = {},
    private val success: () -> Unit = {}
) : StatusListener() {

    override fun onSuccess() {
        Log.d("chat_status", okText)
        success()
    }

    override fun onError(err: ErrorInfo) {
        Log.e("chat_status", "$errorText: $err")
        fail(err)
    }
}
