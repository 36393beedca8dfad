// Stands in for com.onesignal.OSNotificationAction (OneSignal Android SDK 4.x).
package com.onesignal;

public class OSNotificationAction {
    private final String actionId;

    OSNotificationAction(String actionId) {
        this.actionId = actionId;
    }

    public String getActionId() {
        return actionId;
    }
}
