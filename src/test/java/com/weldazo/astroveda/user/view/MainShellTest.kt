/*
 * Exercises the customer's main screen end to end through the TestSession and AppStart helpers
 * against the shared backend. It covers the first-login scratch reward that must be cleared before
 * the bottom tabs appear, and navigation from home to the astrologer lists and back. It also
 * checks a scroll event after leaving the banner's call destination, and a call left running whose
 * charge is settled on the next launch before the rating and rate-app prompts. Each test reads its
 * results both from the views and from the backend's stored customer and wallet rows.
 */
package com.weldazo.astroveda.user.view

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    private val server = BackendServer.shared()

    @Test
    fun firstLoginRewardIsScratchedIntoTheWalletThenTheTabsShow() {
        // returningCustomer lands on the reward overlay, and the bottom bar stays hidden until the
        // overlay is dismissed.
        val main = TestSession.returningCustomer("reward@customers.example")
        val reward = main.findViewById<View>(R.id.rewards_layout)
        val nav = main.findViewById<View>(R.id.bttm_nav)
        assertTrue(reward.isShown && !nav.isShown)
        // 50 is the reward shown on the card, and the same amount is later expected in the wallet.
        assertTrue(AppStart.visibleTexts(reward).contains("50"))

        // Scratching reveals the reward, and settle lets the resulting work finish before the
        // get-started button is pressed.
        reward.findViewById<View>(R.id.scratch_view).performClick()
        AppStart.settle()
        reward.findViewById<View>(R.id.btnGetStarted).performClick()

        assertTrue(nav.isShown)
        assertFalse(reward.isShown)
        assertEquals("50", server.customerWithEmail("reward@customers.example")["wallet_amount"].asString)
        assertEquals("identity:reward_customers.example", Prefs(main).twilioAccessToken)
    }

    @Test
    fun homeLeadsToTheAstrologersAndTheBottomNavigationSwitchesTabs() {
        val main = TestSession.customerOnTabs("home@customers.example")
        assertTrue(AppStart.visibleTexts(main.window.decorView).containsAll(listOf("Talk to an Astrologer", "Wealth Meter")))

        main.findViewById<View>(R.id.btnHomeChat).performClick()
        // Waits until the seeded astrologer's name is on screen, then requires a second
        // astrologer's name in the same list.
        assertTrue(AppStart.awaitText(main.window.decorView, "Asha Verma").contains("Ravi Iyer"))
        main.findViewById<View>(R.id.history_icon).performClick()
        AppStart.settle()
        (main as MainActivity).onBackPressedDispatcher.onBackPressed()
        // After the history screen and a back press, the list must be rebuilt without doubling, so
        // the name appears exactly once.
        assertEquals(1, AppStart.awaitText(main.window.decorView, "Asha Verma").count { it == "Asha Verma" })

        // Setting selectedItemId behaves like tapping that bottom-bar item.
        main.findViewById<BottomNavigationView>(R.id.bttm_nav).selectedItemId = R.id.astrologersCallFragment
        AppStart.awaitText(main.window.decorView, "Talk to Astrologer")
        val texts = AppStart.awaitText(main.window.decorView, "Asha Verma")
        assertTrue(texts.toString(), texts.contains("Talk to Astrologer"))
        // The call tab lists a different set from the chat list, and this seeded name must be
        // absent from it.
        assertFalse(texts.contains("Meera Joshi"))
    }

    @Test
    fun aScrollOnHomeAfterTheBannersCallScreenWasLeftReachesNoDetachedScreen() {
        val main = TestSession.customerOnTabs("banner@customers.example")
        AppStart.awaitText(main.window.decorView, "call_screen")
        // Banner children are searched for the single page whose text is call_screen, and clicking
        // it moves the nav host to the call destination.
        val banners = main.findViewById<ViewPager>(R.id.homeBannerPager)
        (0 until banners.childCount).map { banners.getChildAt(it) }.single { AppStart.visibleTexts(it).contains("call_screen") }.performClick()
        AppStart.settle()
        assertEquals(R.id.call, main.findNavController(R.id.nav_host_fragment).currentDestination!!.id)

        (main as MainActivity).onBackPressedDispatcher.onBackPressed()
        AppStart.settle()
        // Invokes the ViewTreeObserver's hidden dispatcher so that every registered scroll
        // listener fires as on a real scroll. A listener left behind by the call screen must not
        // move navigation, so home stays the destination.
        ReflectionHelpers.callInstanceMethod<Any>(main.window.decorView.viewTreeObserver, "dispatchOnScrollChanged")
        AppStart.settle()
        assertEquals(R.id.home, main.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun aCallLeftWhileConnectedIsSettledAtTheNextStartThenTheAppAsksForARating() {
        val email = "pending@customers.example"
        val main = TestSession.customerOnTabs(email)
        // Funds the wallet so that a paid call can be placed.
        TestSession.paidRecharge(email, 150)
        // Marks the seeded astrologer as free so that the call-now button can start a call.
        TestSession.astrologerFree("astro_1")
        // Granted up front so the recording permission check passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main.findViewById<View>(R.id.btnHomeCall).performClick()
        AppStart.rowWithText(main.window.decorView, "Asha Verma").findViewById<View>(R.id.btnCallNow).performClick()
        val call = AppStart.start(AppStart.await { shadowOf(main).nextStartedActivity })
        // Advances the main looper's clock by 63 s so the call runs as connected. pause().stop()
        // then leaves the screen without pressing end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(63))
        call.pause().stop()

        // The pending call must be settled on this fresh launch: the single call debit row for the
        // customer is awaited and must be 40.
        val again = AppStart.launch()
        val customerId = server.customerWithEmail(email)["sk"].asString
        val debit = AppStart.await { server.walletRows().singleOrNull { it["customer_id"].asString == customerId && it["wallet_type"].asString == "call" } }
        assertEquals(40.0, debit["amount"].asDouble, 0.01)
        val feedback = AppStart.await { (again as MainActivity).supportFragmentManager.fragments.filterIsInstance<FeedbackDialogFragment>().singleOrNull() }
        feedback.requireView().findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        feedback.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        AppStart.settle()
        // takeIf returns null while the row still reads NA, so the awaited value only resolves
        // once the submitted rating of 4 is stored.
        assertEquals("4", AppStart.await { server.walletRows().single { it["customer_id"].asString == customerId && it["wallet_type"].asString == "call" }["customer_rating"].asString.takeIf { it != "NA" } })

        again.findViewById<BottomNavigationView>(R.id.bttm_nav).selectedItemId = R.id.profile
        AppStart.await { again.findViewById<View>(R.id.constraintLogOut) }.performClick()
        // The logout confirmation is held in a child fragment manager of a top-level fragment,
        // which is why the fragments are flattened.
        AppStart.await { (again as MainActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MyCustomDialogFragment>().singleOrNull() }.requireView().findViewById<View>(R.id.txtAccept).performClick()
        AppStart.settle()
        // Signing back in with the same account brings up the rate-app prompt. Submitting it opens
        // the app's store listing and marks the customer as rated.
        val back = TestSession.signInWithGoogle(email, "Test Customer", email) as MainActivity
        val rate = AppStart.await { back.supportFragmentManager.fragments.filterIsInstance<RateAppFragment>().singleOrNull() }
        rate.requireView().findViewById<View>(R.id.btnSubmit_Rate).performClick()
        AppStart.settle()
        assertEquals("https://play.google.com/store/apps/details?id=com.weldazo.astroveda", shadowOf(back).nextStartedActivity.dataString)
        assertTrue(server.customerWithEmail(email)["is_rated"].asBoolean)
    }
}
