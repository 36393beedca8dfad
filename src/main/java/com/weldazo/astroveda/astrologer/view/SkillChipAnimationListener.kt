/*
 * Finishes removing a skill chip once its fade-out ends: the chip leaves the skills ChipGroup, and
 * its skill is dropped from the view model's comma-separated skills string.
 */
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
        // Stays empty when skills is null, so the joined result is then an empty string.
        var skills = listOf<String>()

        skillChipClickListener.activity.findViewById<ChipGroup>(R.id.chipGroupSkills).removeView(view)
        // Entries are trimmed and literal "null" entries are discarded, so "Tarot, null" keeps
        // only "Tarot".
        if (skillChipClickListener.activity.viewModelEdit.expertData?.value!!.skills != null) {
            skills =
                skillChipClickListener.activity.viewModelEdit.expertData?.value!!.skills.split(
                    ","
                )
                    .map { it.trim() }
                    .filter { it != "null" }
        }
        // The entry equal to the chip text (in any letter case) is dropped; the others keep their case.
        skillChipClickListener.activity.viewModelEdit.expertData?.value!!.skills = skills
            .filterNot { it.equals(skillChipClickListener.languageChip.text.toString(), true) }
            .joinToString(",")
    }

    override fun onAnimationRepeat(
        animation: Animation
    ) {

    }
}
