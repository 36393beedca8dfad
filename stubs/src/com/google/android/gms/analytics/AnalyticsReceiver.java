// Stands in for com.google.android.gms.analytics.AnalyticsReceiver (play-services-analytics): there is
// no analytics service here, so the campaign referrer it is handed is logged.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class AnalyticsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("GAv4", "Campaign referrer: " + (intent == null ? null : intent.getStringExtra("referrer")));
    }
}
