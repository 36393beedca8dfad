/*
 * Checks voice calls from both sides against the shared backend. A customer with a recharged
 * wallet calls a free astrologer from the home list. The call connects, runs and is ended by the
 * customer, and its cost is debited and shown in the feedback dialog. An astrologer receives a
 * call as a push that starts the ringing service, answers it from the notification and ends it,
 * leaving the consultation stored in Prefs for later settling. Time is moved forward by idling the
 * main looper.
 */
package com.weldazo.astroveda.user.view.callModule.twilio

import android.Manifest
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.weldazo.astroveda.astrologer.view.NavigationViewActivity
import com.weldazo.astroveda.util.Prefs
import org.robolectric.Robolectric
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
        TestSession.paidRecharge(email, 150)
        TestSession.astrologerFree("astro_1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main.findViewById<View>(R.id.btnHomeCall).performClick()
        AppStart.settle()
        AppStart.rowWithText(main.window.decorView, "Asha Verma").findViewById<View>(R.id.btnCallNow).performClick()

        // The activity the main screen asked to start is started by hand, and the cast fails
        // unless it is the call screen.
        val call = AppStart.start(AppStart.await { shadowOf(main).nextStartedActivity }).get() as TwilioCallActivity
        assertTrue(AppStart.visibleTexts(call.window.decorView).contains("Asha Verma"))
        // Three seconds of looper time bring the call to the connected state, which the visible
        // chronometer shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(call.findViewById<View>(R.id.chronometer).isShown)
        // Leaves the call running for 90 s before it is ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))

        call.findViewById<View>(R.id.imgEndCall).performClick()
        val customerId = server.customerWithEmail(email)["sk"].asString
        // Exactly one call debit row for this customer must appear.
        val debit = AppStart.await { server.walletRows().singleOrNull { it["customer_id"].asString == customerId && it["wallet_type"].asString == "call" } }
        val customer = server.customerWithEmail(email)
        // The debit is expected to be about 30, within a tolerance of 1.0.
        assertEquals(30.0, debit["amount"].asDouble, 1.0)
        // The balance after the call is expected to be 200 minus the debit.
        assertEquals(200.0 - debit["amount"].asDouble, customer["wallet_amount"].asDouble, 0.01)
        val feedback = AppStart.await { call.supportFragmentManager.fragments.filterIsInstance<FeedbackDialogFragment>().singleOrNull() }
        assertTrue(AppStart.visibleTexts(feedback.requireView()).any { it.startsWith("Cost") })
    }

    @Test
    fun expertAnswersAnIncomingCallFromItsPushAndKeepsTheConsultationToSettle() {
        assertTrue(TestSession.signInAsAstrologer("astro_1", "Asha Verma", "asha@astrologers.example") is NavigationViewActivity)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

        // The twi_-prefixed keys follow the voice SDK's push format, and twi_params carries the
        // customer id and tracking id that the app keeps.
        Robolectric.buildService(VoiceFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundleOf(
            "twi_message_type" to "twilio.voice.call", "twi_call_sid" to "CA1", "twi_from" to "client:caller",
            "twi_params" to "caller_first_name=Test_Customer&customer_id=customer_9&tracking_id=77")))
        // The messaging service starts IncomingCallNotificationService, which is then started by
        // hand with the same intent.
        val ring = shadowOf(app).nextStartedService
        val ringing = Robolectric.buildService(IncomingCallNotificationService::class.java, ring).create().startCommand(0, 1).get()
        val notification = shadowOf(ringing).lastForegroundNotification
        val call = AppStart.start(shadowOf(notification.contentIntent).savedIntent)
        // The caller name in twi_params uses an underscore, and the screen shows it with a space:
        // Test_Customer becomes Test Customer.
        assertTrue(AppStart.visibleTexts(call.get().window.decorView).contains("Test Customer"))

        call.get().findViewById<View>(R.id.imgAccept).performClick()
        // Accepting sends another start to the notification service (start id 2), which starts the
        // call screen again. That intent reaches the running activity through newIntent.
        Robolectric.buildService(IncomingCallNotificationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 2)
        call.newIntent(shadowOf(app).nextStartedActivity)
        AppStart.settle()
        assertTrue(call.get().findViewById<View>(R.id.chronometer).isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        call.get().findViewById<View>(R.id.imgEndCall).performClick()
        AppStart.settle()

        // Ending finishes the screen and stores a pending transaction. It holds the customer and
        // tracking ids from the push, the signed-in astrologer's id, and the amount expected for a
        // 61 s call.
        assertTrue(call.get().isFinishing)
        val pending = JsonParser.parseString(Prefs(app).callTransactionBean).asJsonObject
        assertEquals(listOf("customer_9", "astro_1", "77", "40"), listOf("customer_id", "astrologer_id", "tracking_id", "amount").map { pending[it].asString })
    }
}
