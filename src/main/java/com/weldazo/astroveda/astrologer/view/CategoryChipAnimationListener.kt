/*
 * Finishes removing a category chip once its fade-out ends: the chip leaves the expertise
 * ChipGroup, its category is dropped from the view model's comma-separated list, and the activity
 * gets a lowercase copy of what remains.
 */
package com.weldazo.astroveda.astrologer.view

import android.view.View
import android.view.animation.Animation
import com.google.android.material.chip.ChipGroup
import com.weldazo.astroveda.R

internal class CategoryChipAnimationListener
    (private val categoryChipClickListener: CategoryChipClickListener, private val view: View) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // Removal waits for the fade to end so the chip stays visible while it fades.
        categoryChipClickListener.activity.findViewById<ChipGroup>(R.id.chipGroupExpertise).removeView(view)
        // The entry equal to the chip text (in any letter case) is dropped.
        categoryChipClickListener.activity.viewModelEdit.expertData?.value!!.category =
            categoryChipClickListener.activity.viewModelEdit.expertData?.value!!.category.split(",").map { it.trim() }
                .filterNot { it.equals(categoryChipClickListener.categoryChip.text.toString(), true) }.joinToString(",")
        // For example, "Vedic, Tarot" minus "Tarot" leaves "Vedic", stored here as "vedic".
        categoryChipClickListener.activity.categoriesAddedToScreen =
                categoryChipClickListener.activity.viewModelEdit.expertData?.value!!.category.toLowerCase()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
