/*
 * Robolectric tests of the horoscope screens against the shared in-process backend. One opens the
 * horoscope card for a customer born 05-03-1990 and follows the view button to the reading screen.
 * The other, for a customer with no birth date, follows the popup to the profile editor and checks
 * that a second tap after coming back shows no new dialog.
 */
package com.weldazo.astroveda.user.view.horoscopeModule

import android.widget.TextView
import backend.BackendServer
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import com.weldazo.astroveda.TestSession
import com.weldazo.astroveda.user.view.profileModule.EditProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HoroscopeTest {

    private val server = BackendServer.shared()

    @Test
    fun theWheelStartsOnTheBirthSignAndOpensTodaysReadingForIt() {
        // 05-03-1990 is 5 March 1990, in the day-month-year form the profile test also saves, and
        // that date falls in Pisces.
        val main = TestSession.returningCustomer("pisces@example.com", dob = "05-03-1990")
        AppStart.click(main, R.id.vedictools)
        AppStart.click(main, R.id.cardViewHoroscope_)
        assertEquals("Pisces Horoscope", main.findViewById<TextView>(R.id.txt_horoscope_name).text.toString())

        main.findViewById<android.view.View>(R.id.btn_view_horoscope).performClick()
        val reading = AppStart.launch(shadowOf(main).nextStartedActivity)

        assertTrue(reading is HoroscopeView_)
        assertEquals("Pisces", reading.findViewById<TextView>(R.id.txtHoroscope).text.toString())
        // The backend chooses the description from the date's hash modulo the sign's list size, so
        // the test accepts any text in the seeded Pisces list rather than one fixed string.
        val texts = server.seed().getAsJsonObject("horoscopes").getAsJsonArray("Pisces").map { it.asString }
        assertTrue(reading.findViewById<TextView>(R.id.tv_horoscope_description).text.toString() in texts)
    }

    @Test
    fun withoutABirthDateThePopupOffersTheProfileEditorOnceADay() {
        val main = TestSession.returningCustomer("nodob@example.com")
        AppStart.click(main, R.id.btnHomeHoroscope)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnSubmit_).performClick()
        assertEquals(EditProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Counting the shown dialogs first lets the last assertion prove that the second tap
        // opened none.
        val shown = ShadowDialog.getShownDialogs().size
        main.onBackPressed()
        AppStart.settle()
        AppStart.click(main, R.id.btnHomeHoroscope)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }
}
