/*
 * Onboarding screen whose button logs a tracking event and hands over to the login screen. It
 * skips itself on every resume when stored flags say a session exists. A logged-in user is sent to
 * the intro flow and a logged-in expert to the navigation screen. The two checks are separate, in
 * that order. Tracking is set up in onCreate, before the click handler can report to it.
 */
package com.weldazo.astroveda.user.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.view.NavigationViewActivity
import com.weldazo.astroveda.user.view.introModule.IntroActivity
import com.weldazo.astroveda.util.ActivityNavigation
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Utility

class GetStartedActivity : AppCompatActivity(), ActivityNavigation {
    val prefs by lazy { Prefs(MainApplication.getInstance()) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_getstarted)
        // Sets up the tracker first so that the click handler's updateMixPanel call has something
        // to report to.
        Utility.initMixPanel(this)
        findViewById<AppCompatTextView>(R.id.btnGetStarted).setOnClickListener {
            Utility.updateMixPanel("Get Started Clicked on onboarding information screen", "clicked", true)
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            // Finishing removes this screen from the back stack, so Back from login does not come
            // back here.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just at creation, so returning here after logging in still
        // redirects.
        if (prefs.isLoginSuccess) {
            startIntroActivity()
        }
        if (prefs.isExpertLoggedIn) {
            startActivity(Intent(this, NavigationViewActivity::class.java))
            finish()
        }
    }

    private fun startIntroActivity() {
        startActivity(Intent(this, IntroActivity::class.java))
        finish()
    }
}
