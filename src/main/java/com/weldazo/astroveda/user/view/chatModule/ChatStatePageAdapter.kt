package com.weldazo.astroveda.user.view.chatModule

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The chat tabs in CATEGORY_TABS order: Love, Marriage, Career, Health, Business.
 */
class ChatStatePageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> LoveChatFragment()
        1 -> MarriageChatFragment()
        2 -> CareerChatFragment()
        3 -> HealthChatFragment()
        else -> BusinessChatFragment()
    }
}
