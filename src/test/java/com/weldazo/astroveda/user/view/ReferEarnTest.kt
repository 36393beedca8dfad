/*
 * Opens the refer screen through a OneSignal refer_screen push, presses the invite button and
 * unpacks the share intent wrapped inside the chooser. The shared text's last line is a link whose
 * link query parameter is itself a URL. That inner URL's invitedby parameter must be the inviter's
 * email.
 */
package com.weldazo.astroveda.user.view

import android.content.Intent
import android.net.Uri
import backend.BackendServer
import com.onesignal.OneSignal
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import com.weldazo.astroveda.TestSession
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReferEarnTest {

    init { BackendServer.shared() }

    @Test
    fun theInviteSharesALinkThatNamesTheInviter() {
        TestSession.returningCustomer("inviter@example.com")
        OneSignal.handleNotificationOpen(JSONObject("""{"custom":{"a":{"param":"refer_screen"}}}"""), null)
        val refer = AppStart.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        AppStart.click(refer, R.id.btnSendInvites)

        val share = shadowOf(refer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the text after the last newline is parsed, so the message body before it does not
        // affect the check.
        val link = Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfterLast("\n"))
        assertEquals("inviter@example.com", Uri.parse(link.getQueryParameter("link")).getQueryParameter("invitedby"))
    }
}
