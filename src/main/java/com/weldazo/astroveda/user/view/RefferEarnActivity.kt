/*
 * Builds a referral short link from the signed-in user's email and lets the user share it in an
 * invite message. onCreate parses the stored login JSON into obj, wires the back and send buttons,
 * and shows a progress view. It then asks Firebase Dynamic Links for a short link whose invitedby
 * query carries the encoded email. The completion listener hides the progress view and, on
 * success, stores the link in generatedLink, which the send button needs before it shares
 * anything. The failure listener hides the progress view and shows the error message in a toast.
 */
package com.weldazo.astroveda.user.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Utility

class RefferEarnActivity : AppCompatActivity() {
    /**
     * Created on first access from the application instance, not when the activity is constructed.
     */
    val prefs: Prefs by lazy { Prefs(MainApplication.instance) }
    /**
     * Assigned in onCreate from the stored login JSON; reading it before that throws, as with any
     * lateinit property.
     */
    lateinit var obj: LoginResponseBean
    /**
     * Stays empty until the short link task succeeds; sending invites waits until it holds a
     * link.
     */
    var generatedLink: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reffer_earn)
        Utility.initMixPanel(this)
        Utility.updateMixPanel("Refer and Earn Page viewed", "Viewed", true)

        val gson = Gson()

        obj = gson.fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        findViewById<AppCompatImageView>(R.id.imgBack_w).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatButton>(R.id.btnSendInvites).setOnClickListener {
            Utility.updateMixPanel("Send Invites Button clicked", "Clicked", true)
            if (generatedLink.isEmpty()) {
                Toast.makeText(this@RefferEarnActivity, "Referral link is not ready yet", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // The share text ends with generatedLink, so the link is always the last part of the
            // message; the chooser below makes the user pick an app each time.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Hi!\n\nI am sending you ₹20 (in addition to a sign-up bonus of up to ₹100) so you consult the best astrologers through AstroVeda, and improve your love life, career, financial standing and more! I tried it recently, and I highly recommend it.\n\nSign up with AstroVeda using this link and claim your reward.\n\n" + generatedLink
                )
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, "Share with:")
            startActivity(shareIntent)
        }

        // Stays visible until one of the task listeners below hides it.
        findViewById<View>(R.id.reffer_activity_progress).visibility = View.VISIBLE

        var referralLink: String
        referralLink = "https://invite-links.example/?invitedby=${Uri.encode(obj.data.email)}"
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(referralLink))
            .setDomainUriPrefix("https://invite-links.example")
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder(packageName).build()
            )

            .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
            .addOnCompleteListener(
                this
            ) { task ->
                if (task.isSuccessful) {
                    findViewById<View>(R.id.reffer_activity_progress).visibility = View.GONE
                    val shortLink = task.result!!.shortLink
                    val flowchartLink = task.result!!.previewLink
                    Log.v("referral_link", shortLink.toString())
                    generatedLink = shortLink.toString()
                } else {
                    // On failure generatedLink stays empty, so the send button keeps showing the
                    // not-ready toast.
                    findViewById<View>(R.id.reffer_activity_progress).visibility = View.GONE

                }
            }
            .addOnFailureListener(
                this
            ) { e ->
                findViewById<View>(R.id.reffer_activity_progress).visibility = View.GONE

                Toast.makeText(this@RefferEarnActivity, e.message, Toast.LENGTH_SHORT)
                    .show()
            }
    }
}
