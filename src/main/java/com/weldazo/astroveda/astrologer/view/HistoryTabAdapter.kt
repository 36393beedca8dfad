/*
 * Supplies ViewPager2 with two history tabs: position 0 builds a call history fragment and any
 * other position a chat history fragment. The fragments list only fixes the tab count, since
 * createFragment makes new instances each time.
 */
package com.weldazo.astroveda.astrologer.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class HistoryTabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    val fragments: ArrayList<Fragment> = arrayListOf(
        CallHistoryFragment() as Fragment,
        ChatHistoryFragment() as Fragment
    )

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment =
        if (position == 0) CallHistoryFragment() else ChatHistoryFragment()
}
