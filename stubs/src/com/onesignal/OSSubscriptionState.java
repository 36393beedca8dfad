// Stands in for com.onesignal.OSSubscriptionState (OneSignal Android SDK 4.x).
package com.onesignal;

public class OSSubscriptionState {
    private final boolean subscribed;
    private final String userId;

    OSSubscriptionState(boolean subscribed, String userId) {
        this.subscribed = subscribed;
        this.userId = userId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "{userId=" + userId + ", isSubscribed=" + subscribed + "}";
    }
}
