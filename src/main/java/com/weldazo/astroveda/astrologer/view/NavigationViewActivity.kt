/*
 * Hosts the expert home fragment and keeps prefs.isNavActRunning true exactly from onResume to
 * onPause.
 */
package com.weldazo.astroveda.astrologer.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.weldazo.astroveda.R
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Utility

/**
 * The expert's main screen: hosts AstrologerHomeFragment. While it is in front, prefs.isNavActRunning
 * keeps VoiceFirebaseMessagingService from posting new-message notifications.
 */
class NavigationViewActivity : AppCompatActivity() {

    private val prefs by lazy { Prefs(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_view)
        Utility.initMixPanel(this)
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and replacing it again would discard that restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.navigationViewContainer, AstrologerHomeFragment.newInstance())
                .commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls see it instead of the one that started
        // the activity.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        prefs.isNavActRunning = true
    }

    override fun onPause() {
        prefs.isNavActRunning = false
        super.onPause()
    }
}
