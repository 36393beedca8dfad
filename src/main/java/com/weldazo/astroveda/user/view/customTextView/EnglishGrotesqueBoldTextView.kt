/*
 * A text view whose init block runs after the superclass has applied XML attributes. It replaces
 * the typeface with the bundled english_grotesque_medium font, made bold through Typeface.create.
 */
package com.weldazo.astroveda.user.view.customTextView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.weldazo.astroveda.R

/** English Grotesque bold: R.font.english_grotesque_medium in bold. */
class EnglishGrotesqueBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // If getFont yields null, Typeface.create uses the default family, still in bold.
        typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.english_grotesque_medium), Typeface.BOLD)
    }
}
