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
        categoryChipClickListener.activity.findViewById<ChipGroup>(R.id.chipGroupExpertise).removeView(view)
        // The category string and the chip text are both lowercased, so the stored category ends
        // up lowercase. Every occurrence of the chip text is removed.
        categoryChipClickListener.activity.viewModelEdit.expertData?.value!!.category =
            categoryChipClickListener.activity.viewModelEdit.expertData?.value!!.category.toLowerCase().replace(
                categoryChipClickListener.categoryChip.text.toString().toLowerCase(),
                ""
            )
        // Keeps categoriesAddedToScreen equal to the edited category string.
        categoryChipClickListener.activity.categoriesAddedToScreen =
                categoryChipClickListener.activity.viewModelEdit.expertData?.value!!.category.toLowerCase()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
