package com.weldazo.astroveda.user.view

import android.view.View
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import com.weldazo.astroveda.TestSession
import com.weldazo.astroveda.util.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    private val server = BackendServer.shared()

    @Test
    fun firstLoginRewardIsScratchedIntoTheWalletThenTheTabsShow() {
        val main = TestSession.returningCustomer("reward@customers.example")
        val reward = main.findViewById<View>(R.id.rewards_layout)
        val nav = main.findViewById<View>(R.id.bttm_nav)
        assertTrue(reward.isShown && !nav.isShown)
        assertTrue(AppStart.visibleTexts(reward).contains("50"))

        reward.findViewById<View>(R.id.scratch_view).performClick()
        AppStart.settle()
        reward.findViewById<View>(R.id.btnGetStarted).performClick()

        assertTrue(nav.isShown)
        assertFalse(reward.isShown)
        assertEquals("50", server.customerByEmail("reward@customers.example")["wallet_amount"].asString)
        assertEquals("identity:reward_customers.example", Prefs(main).twilioAccessToken)
    }

    @Test
    fun homeLeadsToTheAstrologersAndTheBottomNavigationSwitchesTabs() {
        val main = TestSession.customerOnTabs("home@customers.example")
        assertTrue(AppStart.visibleTexts(main.window.decorView).containsAll(listOf("Talk to an Astrologer", "Wealth Meter")))

        main.findViewById<View>(R.id.btnHomeChat).performClick()
        assertTrue(AppStart.awaitText(main.window.decorView, "Asha Verma").contains("Ravi Iyer"))

        main.findViewById<BottomNavigationView>(R.id.bttm_nav).selectedItemId = R.id.astrologersCallFragment
        AppStart.awaitText(main.window.decorView, "Talk to Astrologer")
        val texts = AppStart.awaitText(main.window.decorView, "Asha Verma")
        assertTrue(texts.toString(), texts.contains("Talk to Astrologer"))
        assertFalse(texts.contains("Meera Joshi"))
    }
}
