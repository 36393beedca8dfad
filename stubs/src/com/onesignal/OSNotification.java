// Stands in for com.onesignal.OSNotification (OneSignal Android SDK 4.x), read from the push payload.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final JSONObject payload;

    OSNotification(JSONObject payload) {
        this.payload = payload;
    }

    public String getTitle() {
        return payload.optString("title", null);
    }

    public JSONObject getAdditionalData() {
        JSONObject custom = payload.optJSONObject("custom");
        return custom == null ? null : custom.optJSONObject("a");
    }

    public String getRawPayload() {
        return payload.toString();
    }
}
