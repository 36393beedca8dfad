/*
 * Fades a clicked category chip from opaque to transparent over 250 ms;
 * CategoryChipAnimationListener then removes the chip and its category when the fade ends.
 */
package com.weldazo.astroveda.astrologer.view

import android.view.View
import android.view.animation.AlphaAnimation
import com.google.android.material.chip.Chip

internal class CategoryChipClickListener
    (val activity: AstrologerProfileViewActivity, val categoryChip: Chip) : View.OnClickListener {

    override fun onClick(view: View) {
        val anim = AlphaAnimation(1.0f, 0.0f)
        anim.duration = 250
        anim.setAnimationListener(CategoryChipAnimationListener(this, view))
        view.startAnimation(anim)
    }

}
