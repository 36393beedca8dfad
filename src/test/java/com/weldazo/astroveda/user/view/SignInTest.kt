/*
 * Walks the customer sign-in and intro paths against the shared backend. A new Google customer
 * confirms a name and picks areas on the two intro pages before reaching the main screen. A name
 * save fails when the stored login lacks a birth date. An empty areas page is refused, and back
 * presses unwind the pager. A returning Facebook customer skips the intro, and a stored referral
 * is reported at login. Results are read from the backend's customer rows, the stored login
 * response and Prefs, including the FCM token registered for the email.
 */
package com.weldazo.astroveda.user.view

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.google.gson.Gson
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.LoginRequestBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.OnboardingRequestBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.introModule.IntroActivity
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.TestSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val server = BackendServer.shared()
    private val prefs = Prefs(RuntimeEnvironment.getApplication())

    /**
     * Parses the login response that Prefs holds, so assertions see what the app saved rather than
     * what the backend sent.
     */
    private fun stored() = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)

    /**
     * Every click is followed by settle so that queued work finishes before the next step.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppStart.settle()
    }

    /** A new Google customer on the intro's areas page, having confirmed [name] on the first page. */
    private fun introAreas(email: String, name: String): IntroActivity {
        // The Google display name arrives in lower case, and the field shows it with only the
        // first letter raised: "asha rao" becomes "Asha rao".
        val intro = TestSession.signInWithGoogle("g-$email", "asha rao", email) as IntroActivity
        val field = intro.findViewById<EditText>(R.id.txtProfileName)
        assertEquals("Asha rao", field.text.toString())
        field.setText(name)
        click(intro, R.id.imgNext)
        return intro
    }

    @Test
    fun newGoogleCustomerNamesThemselvesAndPicksAreasThenReachesHome() {
        val intro = introAreas("asha@example.com", "Asha Rao")
        click(intro, R.id.btnLoveBubble)
        click(intro, R.id.btnCareerBubble)
        // This last click is not settled here; the started activity is picked up through
        // AppStart.follow.
        intro.findViewById<View>(R.id.imgNext).performClick()

        assertTrue(AppStart.follow(intro) is MainActivity)
        val customer = server.customerWithEmail("asha@example.com")
        assertEquals("Asha Rao", customer["full_name"].asString)
        // Areas are stored as a list string in the order they were tapped.
        assertEquals("[love, career]", customer["user_preference"].asString)
        assertEquals("Asha Rao", stored().data.full_name)
        assertEquals("[love, career]", prefs.helpNeeded)
        // The backend's FCM registration for this email must carry the token the app holds.
        assertEquals(prefs.fcmToken, server.fcmRegistration("asha@example.com")["Address"].asString)
    }

    @Test
    fun aNameForALoginWithoutABirthDateIsReportedAsNotSavedOnTheNamePage() {
        val intro = TestSession.signInWithGoogle("g-dia", "Dia", "dia@example.com") as IntroActivity
        // Removes the "date_of_birth":"…", pair together with its trailing comma so the JSON stays
        // valid. For example, {"date_of_birth":"x","full_name":"Dia"} becomes {"full_name":"Dia"}.
        prefs.loginResponse = prefs.loginResponse.replace(Regex("\"date_of_birth\":\"[^\"]*\","), "")
        click(intro, R.id.imgNext)

        val notSaved = "Could not save your name, please try again"
        assertTrue(AppStart.awaitText(intro.window.decorView, notSaved).contains(notSaved))
        // After the failed save the pager stays on the name page.
        assertEquals(0, intro.findViewById<ViewPager2>(R.id.introViewPager).currentItem)
    }

    @Test
    fun areasPageLeftEmptyRefusesNextAndBackExitsOnTheSecondPressOfTheFirstPage() {
        val intro = introAreas("bina@example.com", "Bina")
        click(intro, R.id.btnLoveBubble)
        // The second tap deselects love, which leaves no area chosen.
        click(intro, R.id.btnLoveBubble)
        click(intro, R.id.imgNext)

        assertEquals("Please select at least one are of Concern", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(intro).nextStartedActivity)
        // The refused step must not reach the backend, so the preferences stay empty.
        assertEquals("", server.customerWithEmail("bina@example.com")["user_preference"].asString)

        val pager = intro.findViewById<ViewPager2>(R.id.introViewPager)
        // The first back press returns from the areas page to page 0. The next press on page 0
        // does not finish the screen; the one after it does.
        intro.onBackPressed()
        assertEquals(0, pager.currentItem)
        intro.onBackPressed()
        assertFalse(intro.isFinishing)
        intro.onBackPressed()
        assertTrue(intro.isFinishing)
    }

    @Test
    fun returningFacebookCustomerGoesStraightHomeWithTheirAreas() {
        // Before the app is launched, seeds a Facebook customer who has already onboarded with
        // health as their area.
        runBlocking {
            val api = ApiHelper(RetrofitBuilder.apiService)
            val first = api.authenticate(LoginRequestBean("facebook", "fb-7", "android", "customer", "ravi@example.com", full_name = "Ravi Kumar"))
            api.OnBoardingData(OnboardingRequestBean("onboarding", first.data.sk, true, "[health]"))
        }
        // The system property supplies the Facebook account the app signs in with, as fields
        // separated by "|".
        System.setProperty("stub.facebook.account", "fb-7|Ravi Kumar|ravi@example.com")
        val getStarted = AppStart.launch()
        getStarted.findViewById<View>(R.id.btnGetStarted).performClick()
        val login = AppStart.launch(shadowOf(getStarted).nextStartedActivity)
        login.findViewById<View>(R.id.relativeBtnFacebook).performClick()

        assertTrue(AppStart.follow(login) is MainActivity)
        // The account already exists, so the stored login is not a first login and the areas come
        // from the backend.
        assertFalse(stored().first_time_login)
        assertEquals("[health]", prefs.helpNeeded)
        assertTrue(server.customerWithEmail("ravi@example.com")["social_token"].asString.startsWith("EAA"))
        assertEquals(prefs.fcmToken, server.fcmRegistration("ravi@example.com")["Address"].asString)
    }

    @Test
    fun storedReferralIsReportedAtLogin() {
        // Set before sign-in so the login must carry the referral, and the backend then lists the
        // customer as referred.
        prefs.referral_value = "summer"

        assertTrue(TestSession.signInWithGoogle("g-cira", "Cira", "cira@example.com") is IntroActivity)
        assertTrue(server.referralLoggedIn(server.customerWithEmail("cira@example.com")["sk"].asString))
        assertEquals(prefs.fcmToken, server.fcmRegistration("cira@example.com")["Address"].asString)
    }
}
