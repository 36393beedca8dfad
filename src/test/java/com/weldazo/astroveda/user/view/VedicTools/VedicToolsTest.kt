/*
 * Runs the vedic tool screens for a returning customer with a known birth date: daily insight,
 * marriage prediction with and without a partner, and the wealth report. Where a report draws from
 * the backend's seed data, the expected texts are read from that seed, so rows are matched by
 * content rather than by fixed copies.
 */
package com.weldazo.astroveda.user.view.VedicTools

import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import com.weldazo.astroveda.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VedicToolsTest {

    private val server = BackendServer.shared()

    @Test
    fun insightsMarriageAndWealthReportsAnswerTheDetailsEntered() {
        val main = TestSession.returningCustomer("tools@example.com", dob = "05-03-1990")
        // text reads a view's current text.
        fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
        // tool opens the tools section and then the given card, and AppStart.click settles each
        // step.
        fun tool(card: Int) {
            AppStart.click(main, R.id.vedictools)
            AppStart.click(main, card)
        }

        tool(R.id.cardViewInsight)
        // The insight on screen is found in the seed by its good-time text, and its to-do must
        // come from that same row.
        val insight = server.seed().getAsJsonArray("daily_insights").map { it.asJsonObject }
            .single { it["good_time"].asString == text(R.id.good_time_text) }
        assertEquals(insight["to_do"].asString, text(R.id.toDoText))

        tool(R.id.constraintMarriagePredictor)
        // The form is pre-filled with the customer's birth date.
        assertEquals("05-03-1990", text(R.id.editTxtDob_))
        AppStart.click(main, R.id.radioBtnFemale)
        AppStart.click(main, R.id.radioBtnYes)
        AppStart.click(main, R.id.btnGetReportMarriage)
        main.findViewById<EditText>(R.id.editTxtPartnerName).setText("Ravi")
        AppStart.click(main, R.id.editTxtPartnerDob_)
        // Picks the partner's date in the date picker that the field opened.
        AppStart.pickDate(1988, 10, 20)
        AppStart.click(main, R.id.btnGetReportMarriagePartner)
        assertTrue(text(R.id.marriageReportText).startsWith("Marriage scope: 46\n"))
        // Three back presses, each settled, step back out of the marriage screens before the next
        // tool is opened.
        repeat(3) { main.onBackPressed(); AppStart.settle() }

        tool(R.id.constraintWealthMeater)
        main.findViewById<EditText>(R.id.editTxtName).setText("Meera")
        AppStart.click(main, R.id.btnGetReport)
        assertEquals("Meera's Wealth Report", text(R.id.topTextReport))
        val wealth = server.seed().getAsJsonArray("wealth")
        // The modulo keeps the index inside the seed array; for example, with 4 entries 9 % 4 = 1.
        assertEquals(wealth[9 % wealth.size()].asJsonObject["heading"].asString, text(R.id.wealthReportHeading))
    }

    @Test
    fun withoutAPartnerTheMarriageReportNeedsTheGenderAndComesStraightFromTheUsersDetails() {
        val main = TestSession.returningCustomer("single@example.com", dob = "05-03-1990")
        AppStart.click(main, R.id.btnHomeMarriage)
        AppStart.click(main, R.id.radioBtnNo)
        AppStart.click(main, R.id.btnGetReportMarriage)
        // Choosing no partner skips the partner page, but gender is still required.
        assertEquals("Please select your gender!", ShadowToast.getTextOfLatestToast())

        AppStart.click(main, R.id.radioBtnMale)
        AppStart.click(main, R.id.btnGetReportMarriage)
        assertTrue(main.findViewById<TextView>(R.id.marriageReportText).text.startsWith("Marriage scope: "))
    }
}
