package com.weldazo.astroveda.user.view.chatModule.twilio

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.twilio.chat.CallbackListener
import com.twilio.chat.ChatClient
import com.twilio.chat.ErrorInfo
import com.twilio.chat.StatusListener

/**
 * Holds the signed-in chat client. login fetches a token from the token URL off the main thread
 * and creates the client from it; listener callbacks run on the main thread. A login for the
 * identity already signed in keeps the current client.
 */
class BasicChatClient(private val context: Context) {

    interface LoginListener {
        fun onLoginStarted()
        fun onLoginFinished()
        fun onLoginError(errorMessage: String)
        fun onLogoutFinished()
    }

    var chatClient: ChatClient? = null
        private set
    private var identity: String? = null
    private var fcmToken: String? = null
    private var loginListener: LoginListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun login(identity: String, pinCerts: Boolean, realm: String, tokenUrl: String, listener: LoginListener) {
        if (identity == this.identity && chatClient != null) {
            loginListener = listener
            mainHandler.post { listener.onLoginFinished() }
            return
        }
        shutdown()
        loginListener = listener
        listener.onLoginStarted()
        Thread {
            try {
                val token = HttpHelper.httpGet(tokenUrl)
                mainHandler.post { createClient(identity, token, listener) }
            } catch (e: Exception) {
                mainHandler.post { listener.onLoginError(e.message ?: e.toString()) }
            }
        }.start()
    }

    private fun createClient(identity: String, token: String, listener: LoginListener) {
        ChatClient.create(context, token, object : CallbackListener<ChatClient>() {
            override fun onSuccess(client: ChatClient) {
                chatClient = client
                this@BasicChatClient.identity = identity
                fcmToken?.let { register(client, it) }
                listener.onLoginFinished()
            }

            override fun onError(errorInfo: ErrorInfo) {
                listener.onLoginError(errorInfo.message)
            }
        })
    }

    fun setFCMToken(token: String) {
        fcmToken = token
        chatClient?.let { register(it, token) }
    }

    private fun register(client: ChatClient, token: String) {
        client.registerFCMToken(ChatClient.FCMToken(token), object : StatusListener() {
            override fun onSuccess() {
                Log.d("BasicChatClient", "FCM token registered")
            }

            override fun onError(errorInfo: ErrorInfo) {
                Log.e("BasicChatClient", "FCM token not registered: $errorInfo")
            }
        })
    }

    fun shutdown() {
        val client = chatClient ?: return
        client.shutdown()
        chatClient = null
        identity = null
        loginListener?.onLogoutFinished()
        loginListener = null
    }
}
