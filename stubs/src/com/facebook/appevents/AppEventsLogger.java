// Stands in for com.facebook.appevents.AppEventsLogger (Facebook Android SDK): events go to the log.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    private static final String TAG = "AppEvents";

    private AppEventsLogger() {}

    public static void activateApp(Application application) {
        Log.i(TAG, "activateApp " + application.getPackageName());
    }

    public static AppEventsLogger newLogger(Context context) {
        // The context is ignored here, though the SDK binds the logger to it.
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        StringBuilder params = new StringBuilder();
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                params.append(params.length() == 0 ? "" : ", ").append(key).append('=').append(parameters.get(key));
            }
        }
        Log.i(TAG, eventName + " {" + params + "}");
    }
}
