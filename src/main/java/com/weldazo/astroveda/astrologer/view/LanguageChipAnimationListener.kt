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
        // Matching is case-insensitive and removes every occurrence of the chip text. For example,
        // "hindi,english" minus "English" gives "hindi,".
        languageChipClickListener.activity.viewModelEdit.expertData?.value!!.languages = languageChipClickListener.activity.viewModelEdit.expertData?.value!!.languages.toLowerCase().replace(languageChipClickListener.languageChip.text.toString().toLowerCase(), "")
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
