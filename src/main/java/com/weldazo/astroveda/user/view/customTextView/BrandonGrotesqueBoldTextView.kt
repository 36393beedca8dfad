package com.weldazo.astroveda.user.view.customTextView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Brandon Grotesque bold: the platform sans-serif in bold. */
class BrandonGrotesqueBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        typeface = Typeface.create("sans-serif", Typeface.BOLD)
    }
}
