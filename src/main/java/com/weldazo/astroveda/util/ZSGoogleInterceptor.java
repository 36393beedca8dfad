/*
 * Handles a broadcast carrying a "referrer" extra: parses it as an ampersand-separated query,
 * saves any of five utm values into Prefs, then passes the same intent to the Google Analytics
 * AnalyticsReceiver. Parse failures are printed and skipped, so the intent is still passed on.
 */
package com.weldazo.astroveda.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.AnalyticsReceiver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class ZSGoogleInterceptor extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {


        Map<String, String> referrerInfo = null;
        String referrer = intent.getExtras().getString("referrer");
        // With no referrer extra, referrerInfo stays null and no preferences are written, but the
        // intent is still passed on.
        if (referrer != null) {
            try {
                referrerInfo = getHashMapFromQuery(referrer);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        if (referrerInfo != null) {
            String utm_campaign = referrerInfo.get("utm_campaign");
            String utm_source = referrerInfo.get("utm_source");
            String utm_medium = referrerInfo.get("utm_medium");
            String utm_term = referrerInfo.get("utm_term");
            String utm_content = referrerInfo.get("utm_content");

            Prefs prefs = new Prefs(context);
            // Only keys present in the referrer are written, so stored values for absent keys are
            // kept.
            if (utm_campaign != null) {
                prefs.setUtmCampaign(utm_campaign);
            }
            if (utm_source != null) {
                prefs.setUtmSource(utm_source);
            }
            if (utm_medium != null) {
                prefs.setUtmMedium(utm_medium);
            }
            if (utm_term != null) {
                prefs.setUtmTerm(utm_term);
            }
            if (utm_content != null) {
                prefs.setUtmContent(utm_content);
            }
        }

        // Forward the "referrer" URL parameter to the Google Analytics
        // Referrer Receiver via the Android SDK.
        new AnalyticsReceiver().onReceive(context, intent);
    }

    /**
     * Splits on the first "=" of each pair, so "utm_source=a&x&k=b=c" gives utm_source to "a" and
     * k to "b=c", and x is skipped; a repeated key keeps its first position but takes the last
     * value, and an empty query yields an empty map.
     */
    public static Map<String, String> getHashMapFromQuery(String query) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            // Skip parameters without a key/value separator
            if (idx < 0) {
                continue;
            }
            query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }
        return query_pairs;
    }
}
