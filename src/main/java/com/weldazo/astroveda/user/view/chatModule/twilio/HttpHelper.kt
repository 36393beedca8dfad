/*
 * Performs a blocking HTTP GET and returns the response text, unwrapping a JSON "token" field when
 * present; it throws on any non-200 status and must run off Android's main thread.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.util.Log
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlin.io.readText
import org.jetbrains.anko.AnkoLogger
import org.json.JSONException
import org.json.JSONObject

object HttpHelper : AnkoLogger {
    fun httpGet(url: String): String {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 45000
        conn.readTimeout = 30000
        conn.doInput = true
        // Reading responseCode opens the connection, so both timeouts must be set before it.
        val responseCode = conn.responseCode

        if (responseCode != HttpURLConnection.HTTP_OK) {
            conn.disconnect()
            throw Exception("Got error code " + responseCode + " from server")
        }
        var body: String = try {
            conn.inputStream.use { it.reader().readText() }
        } finally {
            conn.disconnect()
        }

        // A body of {"token":"abc"} returns abc, while plain abc, or JSON without a token key,
        // returns the raw body unchanged.
        try {
            val json = JSONObject(body)
            body = json.getString("token")
        } catch (ex: JSONException) {
            // not JSON: the body itself is the token
        }

        // Only the fact of receipt is logged, never the token itself.
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "Received Token")
        }

        return body
    }
}
