/*
 * Hosts the five category tabs in a ViewPager2 with TabLayout titles, and turns scrolling inside
 * the shown tab into paging signals. isBottomCallCalled is declared here at top level and shared
 * by this fragment and every tab fragment. Tabs set it while a page loads or after their last page
 * and clear it when more pages remain, and this fragment sends a signal only while it is false.
 */
package com.weldazo.astroveda.user.view.callModule

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.weldazo.astroveda.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Top level, so one value serves this fragment and all five tabs at once.
 */
var isBottomCallCalled = false

/**
 * The Call screen reached from home: astrologers by category in tabs. When the shown tab's list is
 * scrolled to its end and another page exists, it sends the local "ACTION_SCROLL" broadcast that
 * the tab loads its next page on.
 */
class CallFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_astrologer_tabs, container, false)
        val pager = view.findViewById<ViewPager2>(R.id.astrologerTabsPager)
        // The adapter uses childFragmentManager, so the tab fragments are children of this one and
        // can be found by tag below.
        pager.adapter = CallStatePageAdapter(childFragmentManager, lifecycle)
        // Tab titles come from CATEGORY_TABS by position, which must stay in the same order as the
        // fragments in CallStatePageAdapter.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.astrologerTabs), pager) { tab, position ->
            tab.text = CATEGORY_TABS[position]
        }.attach()
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default
            // is the position, so this finds the scroll view of the tab on screen.
            val scrollView = childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view
                ?.findViewById<NestedScrollView>(R.id.businessNestedScroll)
            // canScrollVertically(1) is false once the view can scroll no further down, so the
            // signal goes out at the end of the list.
            if (scrollView != null && !scrollView.canScrollVertically(1) && !isBottomCallCalled) {
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("ACTION_SCROLL"))
            }
        }
        // The listener is added on attach so that it joins the window's ViewTreeObserver, and it
        // is removed on detach so that it does not outlive the view.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }
        })
        return view
    }
}

/**
 * The order matches the pager's fragment list: index 0 is "Love" and LoveFragment, and index 4 is
 * "Business" and BusinessFragment.
 */
val CATEGORY_TABS = arrayOf("Love", "Marriage", "Career", "Health", "Business")
