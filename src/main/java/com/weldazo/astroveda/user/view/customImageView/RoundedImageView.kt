/*
 * Image view subclass that only forwards its constructors to AppCompatImageView and adds no
 * drawing of its own. Every constructor force-unwraps the context, so a null context throws. The
 * four-argument constructor also force-unwraps attrs.
 */
package com.weldazo.astroveda.user.view.customImageView

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class RoundedImageView : AppCompatImageView {

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    // defStyleRes is ignored
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context!!, attrs!!, defStyleAttr)

}
