// Stands in for com.facebook.GraphRequest (Facebook Android SDK): /me is answered locally from the
// account the access token was issued for, limited to the requested "fields".
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * The reply is built on the main looper from the token's own account, with no network call,
     * whereas the SDK queries the Graph API.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accessToken == null) {
                callback.onCompleted(null, new GraphResponse(null, new FacebookRequestError("An active access token must be used to query information about the current user.")));
                return;
            }
            String fields = parameters.getString("fields");
            List<String> wanted = fields == null ? Arrays.asList("id", "name") : Arrays.asList(fields.replace(" ", "").split(","));
            JSONObject me = new JSONObject();
            try {
                me.put("id", accessToken.userId);
                if (wanted.contains("name") && !accessToken.name.isEmpty()) me.put("name", accessToken.name);
                if (wanted.contains("email") && !accessToken.email.isEmpty()) me.put("email", accessToken.email);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callback.onCompleted(me, new GraphResponse(me, null));
        });
    }
}
