/*
 * Receives OneSignal callbacks when a notification is opened and logs the whole result under the
 * "notification_results" tag.
 */
package com.weldazo.astroveda.util;

import android.content.Context;
import android.util.Log;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

public class NotificationOpenHandler implements OneSignal.OSNotificationOpenedHandler {

    Context context;

    NotificationOpenHandler(Context context) {

    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        String action_id = result.getAction().getActionId();
        String notification_title = result.getNotification().getTitle();
        // Concatenating with an empty string turns the result into text through its toString.
        Log.v("notification_results", "" + result);
    }

}
