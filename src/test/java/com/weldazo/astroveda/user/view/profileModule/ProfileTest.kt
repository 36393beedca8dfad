/*
 * Robolectric tests of the profile tab, driven through its real screens against the shared
 * backend, each checking both what the UI shows and what the backend stored. The first test saves
 * the profile twice: the save made before a birth time is set is refused, and the later one is
 * stored. It then signs out. The second feeds a picked PNG back as an activity result and compares
 * the stored image with the cached login. The third submits a support request empty, then filled.
 */
package com.weldazo.astroveda.user.view.profileModule

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import backend.BackendServer
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import com.weldazo.astroveda.TestSession
import com.weldazo.astroveda.databinding.ActivitySupportBinding
import com.weldazo.astroveda.databinding.EditProfileActivityBinding
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.view.LoginActivity
import com.weldazo.astroveda.util.AppConstants
import com.weldazo.astroveda.util.Prefs
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val server = BackendServer.shared()

    @Test
    fun anEditedProfileIsSavedAndShownAndSigningOutEndsTheLogin() {
        val email = "editor@example.com"
        val main = TestSession.returningCustomer(email)
        AppStart.click(main, R.id.profile)
        assertEquals("Test Customer", main.findViewById<TextView>(R.id.txtProfileName).text.toString())

        AppStart.click(main, R.id.btnUpdateProfile)
        val edit = AppStart.launch(shadowOf(main).nextStartedActivity)
        val form = DataBindingUtil.getBinding<EditProfileActivityBinding>(edit.findViewById(R.id.parentLayout))!!
        form.editTxtName.setText("Priya Sharma")
        form.editTxtPlaceOfBirth.setText("Pune")
        form.radioBtnFemale.performClick()
        form.editTxtDob.performClick()
        // Month 5 here comes back as 06 in the saved 14-06-1992 below, so the picker's month
        // counts from zero.
        AppStart.pickDate(1992, 5, 14)
        AppStart.click(edit, R.id.btnSave)
        // The save is refused while the birth time is empty. The backend's date_of_birth is still
        // empty, so the picked date was not stored.
        assertEquals(AppConstants.VALIDATION_DETAILS, ShadowToast.getTextOfLatestToast())
        assertEquals("", server.customerWithEmail(email)["date_of_birth"].asString)

        // After 7:30 is set on the time dialog, the next save is accepted, and the backend keeps
        // it in the 12-hour form 07:30 AM.
        form.editTxtTime.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 30) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.click(edit, R.id.btnSave)

        assertTrue(edit.isFinishing)
        val saved = server.customerWithEmail(email)
        // The backend's updateProfile copies only the fields the request carries, so each of these
        // five values had to be sent by the save.
        assertEquals(listOf("Priya Sharma", "14-06-1992", "07:30 AM", "Pune", "female"),
            listOf("full_name", "date_of_birth", "time_of_birth", "place_of_birth", "gender").map { saved[it].asString })
        // Leaving the profile tab and opening it again checks that the new name is shown, not only
        // stored.
        AppStart.click(main, R.id.home)
        AppStart.click(main, R.id.profile)
        assertEquals("Priya Sharma", main.findViewById<TextView>(R.id.txtProfileName).text.toString())

        AppStart.click(main, R.id.constraintLogOut)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.txtAccept).performClick()
        AppStart.settle()

        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The backend's makeLogOut keeps the login row and sets is_login to false, so the test
        // looks for such a row whose user_id equals the customer's sk.
        assertTrue(server.logins().any { it["user_id"] == saved["sk"] && it["is_login"].asString == "false" })
        // An empty loginResponse in Prefs shows that the saved session was cleared on sign-out.
        assertEquals("", Prefs(RuntimeEnvironment.getApplication()).loginResponse)
    }

    @Test
    fun aPickedPhotoIsStoredAsTheDataUrlTheAppSent() {
        val email = "photo@example.com"
        val main = TestSession.returningCustomer(email)
        AppStart.click(main, R.id.profile)
        AppStart.click(main, R.id.editProfileImagee)
        // An 8x6 PNG is written to a temp file so that the file Uri returned as the picker result
        // has real image bytes behind it.
        val png = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        AppStart.settle()

        val image = server.customerWithEmail(email)["profile_image"].asString
        // The stored image must be a JPEG data URL with a single prefix, and the contains check
        // fails if the prefix was added twice. Passing image as the message prints the value when
        // the check fails.
        assertTrue(image, image.startsWith("data:image/jpeg;base64,") && !image.contains("base64,data:"))
        val login = Gson().fromJson(Prefs(RuntimeEnvironment.getApplication()).loginResponse, LoginResponseBean::class.java)
        // The image in the cached login response must equal the stored one, so the app's saved
        // session agrees with the backend after the upload.
        assertEquals(image, login.data.profile_image)
    }

    @Test
    fun aSupportRequestNeedsADescriptionAndIsSentWithTheCustomersEmail() {
        val email = "help@example.com"
        val main = TestSession.returningCustomer(email)
        AppStart.click(main, R.id.profile)
        AppStart.click(main, R.id.constraintSupport)
        val support = AppStart.launch(shadowOf(main).nextStartedActivity)
        // The binding is looked up on the first child of android.R.id.content, which is the root
        // of the inflated support layout.
        val form = DataBindingUtil.getBinding<ActivitySupportBinding>(support.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!

        AppStart.click(support, R.id.btnSubmit)
        assertEquals(AppConstants.VALIDATION_DETAILS, ShadowToast.getTextOfLatestToast())
        // The backend's makeSupportRequest fails with 400 when description is empty. Either way,
        // none must be stored for this email after the empty submit.
        assertTrue(server.supportRequests().none { it["email"].asString == email })

        form.etFeedback.setText("My call dropped but I was charged")
        AppStart.click(support, R.id.btnSubmit)
        assertEquals(AppConstants.SUPPORT_SUCCESS, ShadowToast.getTextOfLatestToast())
        // single fails if the request was stored more than once, so the second submit must store
        // exactly one.
        val sent = server.supportRequests().single { it["email"].asString == email }
        assertEquals(listOf("customer", "My call dropped but I was charged"), listOf(sent["support_type"].asString, sent["description"].asString))
    }
}
