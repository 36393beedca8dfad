/*
 * Fades a clicked skill chip out over 250 ms and hands itself and the view to
 * SkillChipAnimationListener, which removes the chip and its skill afterwards.
 */
package com.weldazo.astroveda.astrologer.view

import android.view.View
import android.view.animation.AlphaAnimation
import com.google.android.material.chip.Chip

internal class SkillChipClickListener(val activity: AstrologerProfileViewActivity, val languageChip: Chip) : View.OnClickListener {

    override fun onClick(view: View) {
        val anim = AlphaAnimation(1.0f, 0.0f)
        anim.duration = 250
        anim.setAnimationListener(SkillChipAnimationListener(this, view))
        view.startAnimation(anim)
    }
}
