// Stands in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics): events go to the log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.joinToString(", ") { "$it=${params.get(it)}" } ?: ""
        Log.i("FA", "Logging event: name=$name, params={$text}")
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
