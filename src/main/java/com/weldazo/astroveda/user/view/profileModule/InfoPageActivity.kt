/*
 * A base activity that shows a title and body text in one shared layout with a back button. Each
 * subclass passes the two string resource ids to its constructor. The three subclasses below
 * differ only in those strings.
 */
package com.weldazo.astroveda.user.view.profileModule

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.weldazo.astroveda.R

/** A page of text with a title and a back button. */
abstract class InfoPageActivity(private val titleRes: Int, private val textRes: Int) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_page)
        findViewById<TextView>(R.id.txtInfoTitle).setText(titleRes)
        findViewById<TextView>(R.id.txtInfoText).setText(textRes)
        findViewById<android.view.View>(R.id.imgBackInfo).setOnClickListener { onBackPressed() }
    }
}

class AboutActivity : InfoPageActivity(R.string.about_title, R.string.about_text)

class TNCActivity : InfoPageActivity(R.string.terms_title, R.string.terms_text)

class PNPActivity : InfoPageActivity(R.string.privacy_title, R.string.privacy_text)
