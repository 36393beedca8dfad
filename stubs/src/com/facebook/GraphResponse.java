// Stands in for com.facebook.GraphResponse (Facebook Android SDK).
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;
    private final FacebookRequestError error;

    GraphResponse(JSONObject jsonObject, FacebookRequestError error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }

    @Override
    public String toString() {
        // The code shown is 200, or 400 whenever there is an error.
        return "{Response: responseCode: " + (error == null ? 200 : 400) + ", graphObject: " + jsonObject + ", error: " + error + "}";
    }
}
