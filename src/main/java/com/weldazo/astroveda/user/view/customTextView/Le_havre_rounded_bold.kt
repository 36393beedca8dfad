package com.weldazo.astroveda.user.view.customTextView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Le Havre Rounded bold, the display face of screen titles: the platform sans-serif-condensed in bold. */
class Le_havre_rounded_bold @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        typeface = Typeface.create("sans-serif-condensed", Typeface.BOLD)
    }
}
