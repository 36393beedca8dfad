/*
 * Supplies the five tab pages to ViewPager2. The listed instances serve only as class templates:
 * createFragment builds a fresh fragment of the same class for each position through its
 * no-argument constructor, which each of the five classes has.
 */
package com.weldazo.astroveda.user.view.callModule

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CallStatePageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragments: ArrayList<Fragment> = arrayListOf<Fragment>(
        LoveFragment(),
        MarriageFragment(),
        CareerFragment(),
        HealthFragment(),
        BusinessFragment(),
    )

    /**
     * Five pages, the same count as CATEGORY_TABS.
     */
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position].javaClass.newInstance()
    }
}
