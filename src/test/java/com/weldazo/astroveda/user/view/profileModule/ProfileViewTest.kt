/*
 * A Robolectric test that goes from the home call button to one astrologer's profile and taps the
 * call cost for a customer whose wallet is short. The resulting dialog must show
 * Insufficient-Funds, and its button must open WalletViewActivity.
 */
package com.weldazo.astroveda.user.view.profileModule

import android.view.View
import backend.BackendServer
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import com.weldazo.astroveda.TestSession
import com.weldazo.astroveda.user.view.HoroscopeDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileViewTest {

    private val server = BackendServer.shared()

    @Test
    fun listRowOpensTheProfileWhoseCallAsksForARechargeWhenTheWalletIsShort() {
        val main = TestSession.customerOnTabs("profile@customers.example")
        main.findViewById<View>(R.id.btnHomeCall).performClick()
        AppStart.settle()
        AppStart.rowWithText(main.window.decorView, "Asha Verma").findViewById<View>(R.id.recyclerParentView).performClick()

        val profile = AppStart.follow(main) as ProfileViewActivity
        val texts = AppStart.visibleTexts(profile.window.decorView)
        // texts.toString() is the failure message, so a failed check prints every text visible on
        // the profile screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Asha Verma", "Vedic astrology")))

        profile.findViewById<View>(R.id.constraintCallCost).performClick()
        // singleOrNull yields null until exactly one HoroscopeDialogFragment is attached, so the
        // wait ends only once the dialog fragment exists.
        val dialog = AppStart.await { profile.supportFragmentManager.fragments.filterIsInstance<HoroscopeDialogFragment>().singleOrNull() }
        assertTrue(AppStart.visibleTexts(dialog.requireView()).contains("Insufficient-Funds"))
        dialog.requireView().findViewById<View>(R.id.btnSubmit_).performClick()
        assertEquals(WalletViewActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
    }
}
