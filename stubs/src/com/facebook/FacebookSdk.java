// Stands in for com.facebook.FacebookSdk (Facebook Android SDK): keeps the application context; the
// initialisation switches have nothing to start here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {}

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static void setAutoInitEnabled(boolean flag) {}

    public static void fullyInitialize() {}

    public static void setAutoLogAppEventsEnabled(boolean flag) {}

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }
}
