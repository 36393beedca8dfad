// Stands in for com.onesignal.OSSubscriptionObserver (OneSignal Android SDK 4.x).
package com.onesignal;

public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
