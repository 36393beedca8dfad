/*
 * A text view that, once the superclass has applied its attributes, replaces the typeface with the
 * platform sans-serif-light family in normal style.
 */
package com.weldazo.astroveda.user.view.customTextView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** English Grotesque light: the platform sans-serif-light. */
class EnglishGrotesqueLightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    }
}
