/*
 * Supplies the two onboarding pages to ViewPager2: WelcomeFragment at index 0 and
 * SelectionFragment at index 1. Both are created once with the adapter and returned by position,
 * and the item count is the list size.
 */
package com.weldazo.astroveda.user.view.introModule

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class IntroPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

    val mContext: FragmentActivity = fragmentActivity
    val fragments: ArrayList<Fragment> = arrayListOf(WelcomeFragment(), SelectionFragment())

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
