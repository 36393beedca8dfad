package com.weldazo.astroveda.user.view.chatModule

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
import com.weldazo.astroveda.user.view.callModule.CATEGORY_TABS

/**
 * Set by the chat tabs: false while another page of astrologers can be loaded.
 */
var isBottomChatCalled = false

/**
 * The Chat screen reached from home: astrologers by category in tabs, paged like CallFragment.
 */
class ChatFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_astrologer_tabs, container, false)
        val pager = view.findViewById<ViewPager2>(R.id.astrologerTabsPager)
        pager.adapter = ChatStatePageAdapter(childFragmentManager, lifecycle)
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.astrologerTabs), pager) { tab, position ->
            tab.text = CATEGORY_TABS[position]
        }.attach()
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            val scrollView = childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view
                ?.findViewById<NestedScrollView>(R.id.businessNestedScroll)
            if (scrollView != null && !scrollView.canScrollVertically(1) && !isBottomChatCalled) {
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("ACTION_SCROLL"))
            }
        }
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
