// Stand-in for com.twilio.voice.Voice (Twilio Programmable Voice; the real SDK needs native code and Twilio's cloud).
// An access token is the text "identity:<identity>" (what the backend stand-in's accessToken.php issues).
// Pushes use Twilio's data keys: twi_message_type ("twilio.voice.call" or "twilio.voice.cancel"), twi_call_sid,
// twi_from, and for a call optionally twi_params (custom parameters as a URL query string) and twi_stir_status.
package com.twilio.voice;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Voice {
    public enum RegistrationChannel { FCM, GCM }

    private Voice() {
    }

    private static boolean validToken(String accessToken) {
        return accessToken != null && accessToken.startsWith("identity:") && accessToken.length() > "identity:".length();
    }

    public static void register(String accessToken, RegistrationChannel channel, String fcmToken, RegistrationListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!validToken(accessToken)) {
            main.post(() -> listener.onError(new RegistrationException(20101, "Invalid Access Token"), accessToken, fcmToken));
        } else if (fcmToken == null || fcmToken.isEmpty()) {
            main.post(() -> listener.onError(new RegistrationException(31301, "Registration failed: no push token"), accessToken, fcmToken));
        } else {
            main.post(() -> listener.onRegistered(accessToken, fcmToken));
        }
    }

    public static Call connect(Context context, ConnectOptions options, Call.Listener listener) {
        Call call = new Call(listener);
        if (validToken(options.accessToken)) {
            call.start(true);
        } else {
            call.fail(new CallException(20101, "Invalid Access Token"));
        }
        return call;
    }

    /** Returns false, calling nothing, for data that is not a Voice push. */
    public static boolean handleMessage(Context context, Map<String, String> data, MessageListener listener) {
        String type = data.get("twi_message_type");
        String callSid = data.get("twi_call_sid");
        if (callSid == null) return false;
        if ("twilio.voice.call".equals(type)) {
            listener.onCallInvite(new CallInvite(callSid, data.get("twi_from"), data.get("twi_stir_status"), params(data.get("twi_params"))));
            return true;
        }
        if ("twilio.voice.cancel".equals(type)) {
            listener.onCancelledCallInvite(new CancelledCallInvite(callSid), null);
            return true;
        }
        return false;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) return params;
        Uri uri = Uri.parse("?" + query);
        for (String name : uri.getQueryParameterNames()) params.put(name, uri.getQueryParameter(name));
        return params;
    }
}
