// Stands in for com.onesignal.OneSignal (OneSignal Android SDK 4.x). There is no push service here:
// handlers are kept, the external user id is recorded and its callback completed, and once both the
// context and the app id are set the device counts as subscribed under a locally made player id,
// which subscription observers are told about.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public interface OSExternalUserIdUpdateCompletionHandler {
        void onSuccess(JSONObject results);

        void onFailure(ExternalIdError error);
    }

    public static class ExternalIdError {
        private final String message;

        ExternalIdError(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "ExternalIdError{message='" + message + "'}";
        }
    }

    private static LOG_LEVEL logCatLevel = LOG_LEVEL.NONE;
    private static Context appContext;
    private static String appId;
    private static String externalUserId;
    private static OSNotificationOpenedHandler notificationOpenedHandler;
    private static final List<OSSubscriptionObserver> subscriptionObservers = new ArrayList<>();
    private static OSSubscriptionState subscriptionState = new OSSubscriptionState(false, null);

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        OneSignal.logCatLevel = logCatLevel;
    }

    public static void onesignalLog(LOG_LEVEL level, String message) {
        if (level != LOG_LEVEL.NONE && level.compareTo(logCatLevel) <= 0) {
            Log.v("OneSignal", message);
        }
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        subscribeIfReady();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
        subscribeIfReady();
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    /** What the SDK does when the user opens a push: the payload (additional data under custom.a) goes to the opened handler. */
    public static void handleNotificationOpen(JSONObject payload, String actionId) {
        if (notificationOpenedHandler != null) {
            notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(payload), new OSNotificationAction(actionId)));
        }
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        subscriptionObservers.add(observer);
    }

    public static void setExternalUserId(String externalId, OSExternalUserIdUpdateCompletionHandler completionCallback) {
        externalUserId = externalId;
        onesignalLog(LOG_LEVEL.VERBOSE, "External user id set: " + externalId);
        if (completionCallback != null) {
            try {
                completionCallback.onSuccess(new JSONObject().put("push", new JSONObject().put("success", true)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void subscribeIfReady() {
        if (appContext == null || appId == null || subscriptionState.isSubscribed()) return;
        OSSubscriptionState from = subscriptionState;
        subscriptionState = new OSSubscriptionState(true, UUID.randomUUID().toString());
        for (OSSubscriptionObserver observer : new ArrayList<>(subscriptionObservers)) {
            observer.onOSSubscriptionChanged(new OSSubscriptionStateChanges(from, subscriptionState));
        }
    }
}
