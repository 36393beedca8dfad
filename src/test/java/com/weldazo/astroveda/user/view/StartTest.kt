/*
 * Covers what the launcher opens. With no session it opens the get-started screen, whose button
 * starts login. With a referral link as intent data it opens the same screen, after the install is
 * recorded under the link's last path segment and the referral is kept in Prefs.
 */
package com.weldazo.astroveda.user.view

import android.net.Uri
import android.view.View
import backend.BackendServer
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import com.weldazo.astroveda.util.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val server = BackendServer.shared()

    @Test
    fun launcherReachesGetStartedWhoseButtonOpensLogin() {
        val screen = AppStart.launch()
        assertTrue(screen is GetStartedActivity)

        screen.findViewById<View>(R.id.btnGetStarted).performClick()

        assertTrue(AppStart.launch(shadowOf(screen).nextStartedActivity) is LoginActivity)
    }

    @Test
    fun referralLinkRecordsTheInstallAndKeepsTheReferral() {
        // For a link ending in /referral/summer, the install is named install_referral_summer and
        // referral_value becomes summer.
        val link = AppStart.launcherIntent().setData(Uri.parse("https://invite-links.example/referral/summer"))

        assertTrue(AppStart.launch(link) is GetStartedActivity)

        assertTrue(server.referralInstalls().any { it["referral_name"].asString == "install_referral_summer" })
        assertEquals("summer", Prefs(RuntimeEnvironment.getApplication()).referral_value)
    }
}
