package com.weldazo.astroveda.user.view.callModule.twilio

import android.Manifest
import android.view.View
import backend.BackendServer
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import com.weldazo.astroveda.TestSession
import com.weldazo.astroveda.user.view.FeedbackDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallTest {

    private val server = BackendServer.shared()

    @Test
    fun outgoingCallRingsConnectsEndsAndIsChargedToTheWallet() {
        val email = "call@customers.example"
        val main = TestSession.customerOnTabs(email)
        server.creditWallet(email, 150)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main.findViewById<View>(R.id.btnHomeCall).performClick()
        AppStart.settle()
        AppStart.rowWithText(main.window.decorView, "Asha Verma").findViewById<View>(R.id.btnCallNow).performClick()

        val call = AppStart.start(AppStart.await { shadowOf(main).nextStartedActivity }).get() as TwilioCallActivity
        assertTrue(AppStart.visibleTexts(call.window.decorView).contains("Asha Verma"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(call.findViewById<View>(R.id.chronometer).isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))

        call.findViewById<View>(R.id.imgEndCall).performClick()
        val customerId = server.customerByEmail(email)["sk"].asString
        val debit = AppStart.await { server.transactionsOf(customerId).singleOrNull { it["wallet_type"].asString == "call" } }
        val customer = server.customerByEmail(email)
        assertEquals(30.0, debit["amount"].asDouble, 1.0)
        assertEquals(200.0 - debit["amount"].asDouble, customer["wallet_amount"].asDouble, 0.01)
        val feedback = AppStart.await { call.supportFragmentManager.fragments.filterIsInstance<FeedbackDialogFragment>().singleOrNull() }
        assertTrue(AppStart.visibleTexts(feedback.requireView()).any { it.startsWith("Cost") })
    }
}
