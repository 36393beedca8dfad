/*
 * Checks how pushes route into the app for a signed-in customer. A data push handed to the
 * messaging service must post exactly one notification. Tapping it opens the daily-insights
 * destination and records today's date on the customer. OneSignal open events must route by their
 * param and mode fields.
 */
package com.weldazo.astroveda.user.view

import android.app.NotificationManager
import android.content.Intent
import androidx.navigation.findNavController
import backend.BackendServer
import com.onesignal.OneSignal
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import com.weldazo.astroveda.TestSession
import com.weldazo.astroveda.user.view.callModule.twilio.VoiceFirebaseMessagingService
import com.weldazo.astroveda.user.view.profileModule.WalletViewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PushRoutingTest {

    private val server = BackendServer.shared()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads the nav host's current destination id, and throws if there is none.
     */
    private fun destination(main: android.app.Activity) = main.findNavController(R.id.nav_host_fragment).currentDestination!!.id

    @Test
    fun aDailyInsightsDataPushNotifiesAndItsTapOpensTheInsights() {
        val email = "insights@example.com"
        TestSession.returningCustomer(email)
        // The action and extras mirror a delivered data message. startCommand passes the intent to
        // the service with flags 0 and start id 1.
        val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", "daily_insights").putExtra("body", "Your day ahead")
        Robolectric.buildService(VoiceFirebaseMessagingService::class.java, push).create().startCommand(0, 1)

        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your day ahead", shadowOf(notification).contentText)
        // The notification's content intent is unwrapped and launched, as a tap would do.
        val opened = AppStart.launch(shadowOf(notification.contentIntent).savedIntent)

        assertEquals(R.id.dailyInsights, destination(opened))
        assertEquals(LocalDate.now().toString(), server.customerWithEmail(email)["daily_insights_checked"].asString)
    }

    @Test
    fun anOpenedOneSignalPushRoutesByModeAndParam() {
        TestSession.returningCustomer("routes@example.com")
        // The routing fields sit under custom.a of the opened payload.
        fun open(data: String) = OneSignal.handleNotificationOpen(JSONObject("""{"custom":{"a":$data}}"""), null)

        open("""{"param":"call_screen","mode":"fragment"}""")
        // With mode set to fragment, the call_screen param lands on the call-list tab inside the
        // main screen.
        assertEquals(R.id.astrologersCallFragment, destination(AppStart.launch(shadowOf(app).nextStartedActivity)))

        open("""{"param":"wallet_screen"}""")
        // With no mode given, wallet_screen opens its own activity.
        assertTrue(AppStart.launch(shadowOf(app).nextStartedActivity) is WalletViewActivity)
    }
}
