package com.weldazo.astroveda.astrologer.view

import android.view.View
import android.view.animation.Animation
import com.google.android.material.chip.ChipGroup
import com.weldazo.astroveda.R

internal class SkillChipAnimationListener(
    private val skillChipClickListener: SkillChipClickListener,
    private val view: View
) :
    Animation.AnimationListener {

    override fun onAnimationStart(
        animation: Animation
    ) {

    }

    override fun onAnimationEnd(
        animation: Animation
    ) {
        var skills = listOf<String>()

        skillChipClickListener.activity.findViewById<ChipGroup>(R.id.chipGroupSkills).removeView(view)
        if (skillChipClickListener.activity.viewModelEdit.expertData?.value!!.skills != null) {
            // Entries are trimmed, so a skill written after ", " still matches. Literal "null"
            // entries are dropped.
            skills =
                skillChipClickListener.activity.viewModelEdit.expertData?.value!!.skills.split(
                    ","
                )
                    .map { it.trim() }
                    .filter { it != "null" }
        }
        // The last skill has no trailing comma, the others do
        if (skillChipClickListener.languageChip.text.toString().toLowerCase() == skills.last()) {
            // Only the text is cut here. For example, "tarot,vastu" minus "Vastu" gives "tarot,".
            skillChipClickListener.activity.viewModelEdit.expertData?.value!!.skills = skillChipClickListener.activity.viewModelEdit
                .expertData?.value!!
                .skills.toLowerCase()
                .replace(
                    skillChipClickListener.languageChip.text.toString().toLowerCase(), ""
                )
        } else {
            // The skill is cut together with its following comma. For example,
            // "tarot,vastu,palmistry" minus "Vastu" gives "tarot,palmistry".
            skillChipClickListener.activity.viewModelEdit.expertData?.value!!.skills = skillChipClickListener.activity.viewModelEdit
                .expertData?.value!!
                .skills.toLowerCase()
                .replace(
                    skillChipClickListener.languageChip.text.toString()
                        .toLowerCase() + ",", ""
                )
        }
    }

    override fun onAnimationRepeat(
        animation: Animation
    ) {

    }
}
