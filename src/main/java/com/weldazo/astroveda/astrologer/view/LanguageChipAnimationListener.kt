package com.weldazo.astroveda.astrologer.view

import android.view.View
import android.view.animation.Animation
import com.google.android.material.chip.ChipGroup
import com.weldazo.astroveda.R

internal class LanguageChipAnimationListener(private val languageChipClickListener: LanguageChipClickListener, private val view: View) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        languageChipClickListener.activity.findViewById<ChipGroup>(R.id.chipGroupLanguage).removeView(view)
        // The entry equal to the chip text (in any letter case) is dropped. For example,
        // "Hindi, English" minus "English" gives "Hindi".
        languageChipClickListener.activity.viewModelEdit.expertData?.value!!.languages = languageChipClickListener.activity.viewModelEdit.expertData?.value!!.languages.split(",").map { it.trim() }.filterNot { it.equals(languageChipClickListener.languageChip.text.toString(), true) }.joinToString(",")
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
