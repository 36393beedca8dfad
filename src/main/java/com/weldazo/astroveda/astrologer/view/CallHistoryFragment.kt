/*
 * Shows the signed-in user's call history as a paged list, asked for ten entries at a time through
 * CallHistoryViewModel. astrologersListObserver sends a request bean built from the user_id stored
 * in Prefs, and retrieveList appends each returned page to callHostoryData, hands the whole
 * accumulated list to CallHistoryAdapter and, when the response carries a lastEvaluatedKey,
 * prepares the request for the next page. The next page is asked for when the NestedScrollView
 * reaches its bottom or an "ACTION_SCROLL" local broadcast arrives; the isBottomHistoryCalled flag
 * keeps both paths from asking again until a response clears it, and stops them after the last
 * page. onResume reloads from the first page after a delay, swipe-to-refresh does so at once, and
 * onPause cancels the pending reload and unregisters the receiver.
 */
package com.weldazo.astroveda.astrologer.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.model.CallHistoryResponseBean
import com.weldazo.astroveda.astrologer.model.HistoryDetail
import com.weldazo.astroveda.astrologer.viewModel.CallHistoryViewModel
import com.weldazo.astroveda.databinding.FragmentHistoryListBinding
import com.weldazo.astroveda.user.data.bean.HistoryRequestBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.lastEvaluatedKey
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Status

import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CallHistoryFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var historyRequestBean: HistoryRequestBean
    /**
     * Created on first use from the host activity, so it must not be read before the fragment is
     * attached; each request build parses its loginResponse JSON with Gson to get
     * login_detail.user_id.
     */
    val prefs: Prefs? by lazy { Prefs(requireActivity()) }
    private lateinit var viewModel: CallHistoryViewModel

    private lateinit var adapter: CallHistoryAdapter

    lateinit var binding: FragmentHistoryListBinding
    /**
     * Every history row fetched since the last reset, in arrival order. Reload and refresh empty
     * it only if it has been assigned, since reading an unassigned lateinit property throws.
     */
    lateinit var callHostoryData: List<HistoryDetail>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the two strings newInstance stored; without arguments both stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_history_list,
                container,
                false
            )
        // Plays the animated loader resource in the custom_loader image inside
        // llProgressBarhistory; the anonymous target only forwards to the default
        // DrawableImageViewTarget behaviour.
        Glide.with(requireContext())
            .load(R.raw.loader_gif)
            .apply(RequestOptions())
            .into(
                object : DrawableImageViewTarget(
                    binding.llProgressBarhistory.findViewById<AppCompatImageView>(R.id.custom_loader)
                ) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                    }
                })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewModel runs first so viewModel exists before any path can call
        // astrologersListObserver; setupUI then creates the adapter that retrieveList fills.
        setupViewModel()
        setupUI()
    }

    override fun onPause() {
        super.onPause()
        // Drops a reload still waiting from onResume, so it cannot fire while the fragment is
        // paused.
        reloadHandler.removeCallbacksAndMessages(null)
        Log.v("scroll_tag_history", " History call On Pause  called")
        isBottomHistoryCalled = false
        // Pairs with the registration in onResume, so the receiver is registered only between
        // resume and pause.
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(onScrollReceiver) }
    }

    override fun onResume() {
        super.onResume()
        val progressText = requireView().findViewById<AppCompatTextView>(R.id.pbText)
        progressText.visibility = View.GONE
        Log.v("scroll_tag_history", " History call On Resume  called")
        // Posting runs the scroll on a later pass of the message queue rather than inside
        // onResume, so the list opens at its top.
        binding.historyScroll.post {
            binding.historyScroll.fullScroll(NestedScrollView.FOCUS_UP)
        }
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(onScrollReceiver, IntentFilter("ACTION_SCROLL"))
        }
        // reload the first page of the history after a delay
        isBottomHistoryCalled = true
        // The flag was set just above so that a scroll or an ACTION_SCROLL broadcast during the
        // 6000 ms wait does nothing; on a first resume historyRequestBean is not assigned yet, and
        // reading it would throw. The task builds a first-page request with no lastEvaluatedKey,
        // empties the accumulated rows and clears isSecondCall, so the response replaces the list
        // instead of extending it.
        reloadHandler.postDelayed({
            historyRequestBean =
                HistoryRequestBean(
                    "wallet_history",
                    Gson().fromJson(
                        prefs?.loginResponse,
                        LoginResponseBean::class.java
                    ).login_detail.user_id,
                    "call",
                    "10"
                )
            if (::callHostoryData.isInitialized) callHostoryData = emptyList()
            isSecondCall = false
            astrologersListObserver()
        }, 6000)

    }
    /**
     * An "ACTION_SCROLL" local broadcast also asks for the next page, unless isBottomHistoryCalled
     * is already set. Setting the flag first keeps the scroll listener from sending a duplicate
     * request.
     */
    private val onScrollReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("scroll_tag_history", "Call history fragment----------- BOTTOM SCROLL")
            if (isBottomHistoryCalled) return
            isBottomHistoryCalled = true
            Log.i("scroll_tag_history", "second call initiatedddddddd")

            // The request uses whatever historyRequestBean retrieveList last prepared, which
            // carries the lastEvaluatedKey of the previous page.
            astrologersListObserver()
        }
    }

    private fun setupViewModel() {
        // The factory gives the view model an ApiHelper over the Retrofit service;
        // ViewModelProviders keeps one CallHistoryViewModel for this fragment across configuration
        // changes.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.getApiService())))
            .get(CallHistoryViewModel::class.java)
    }

    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Packs the two strings into the arguments Bundle, which onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CallHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }


    /**
     * True once a page has arrived with a lastEvaluatedKey; it picks the small bottom progress bar
     * over the full loader and keeps an empty later page from showing the empty state. Reload and
     * refresh set it back to false.
     */
    var isSecondCall = false
    /**
     * Handler() binds to the looper of the thread that creates the fragment, and the delayed
     * reload from onResume runs there.
     */
    private val reloadHandler = Handler()

    private fun setupUI() {
        binding.historyScroll?.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int

            ) {
                Log.i("scroll_tag_history_user", scrollY.toString())
                if (v.getChildAt(v.childCount - 1) != null) {
                    // The end is reached when scrollY is at least the content height minus the
                    // viewport height, and only while scrolling down; with 3000 px of content and
                    // a 1200 px viewport it fires at scrollY 1800 or more. The flag check below
                    // then lets through only the first of the many scroll events that pass this
                    // test.
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY

                    ) {
                        //code to fetch more data for endless scrolling
                        Log.i("scroll_tag_history_user", "end")

                        if (!isBottomHistoryCalled) {
                            isBottomHistoryCalled = true
                            Log.i("scroll_tag_history", "second call initiatedddddddd")
                            astrologersListObserver()
                        }
                    }
                }
            }
        })


        // The adapter starts empty and keeps its own list, which retrieveList refills after every
        // page.
        binding.HistoryrecyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = CallHistoryAdapter(ArrayList())
        binding.HistoryrecyclerView.adapter = adapter

        // Does the same reset as the delayed reload in onResume, but at once: a first-page
        // request, empty accumulated rows, isSecondCall false, and the flag set so scrolling
        // cannot ask for a page while the refresh is pending.
        binding.swipeContainer.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // this is the StartRefreshing point
                historyRequestBean =
                    HistoryRequestBean(
                        "wallet_history",
                        Gson().fromJson(
                            prefs?.loginResponse,
                            LoginResponseBean::class.java
                        ).login_detail.user_id,
                        "call",
                        "10"
                    )
                isBottomHistoryCalled = true
                if (::callHostoryData.isInitialized) callHostoryData = emptyList()
                isSecondCall = false
                astrologersListObserver()

            }

        })


        binding.swipeContainer.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
    }

    /**
     * Sends the current historyRequestBean through the view model and observes the result with the
     * view lifecycle, so updates stop once the view is destroyed. Nothing is sent while the
     * fragment has no activity, and historyRequestBean must already be assigned.
     */
    private fun astrologersListObserver() {
        val loginResponseBean: LoginResponseBean = Gson().fromJson(
            prefs?.loginResponse,
            LoginResponseBean::class.java
        )

        activity?.let {
            viewModel.getCallHistory(historyRequestBean)
                .observe(viewLifecycleOwner, Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            // On success both loaders and the refresh spinner stop, and a non-null
                            // body goes to retrieveList, which decides whether the flag is cleared
                            // for another page.
                            Status.SUCCESS -> {
                                binding.llProgressBarhistory.visibility = View.GONE
                                binding.historyProgressBar.visibility = View.GONE
                                if (binding.swipeContainer.isRefreshing)
                                    binding.swipeContainer.isRefreshing = false
                                resource.data?.let { history ->
                                    retrieveList(history)
                                }
                            }
                            Status.ERROR -> {
                                if(binding.swipeContainer.isRefreshing)
                                    binding.swipeContainer!!.setRefreshing(false)

                                binding.llProgressBarhistory.visibility = View.GONE
                                binding.historyProgressBar.visibility = View.GONE
                                // Clearing the flag on failure lets the next bottom scroll or
                                // broadcast retry with the same request bean.
                                isBottomHistoryCalled = false
                            }
                            Status.LOADING -> {
                                // isSecondCall picks the bottom progress bar for later pages and
                                // the full-screen loader for the first.
                                if (isSecondCall) {
                                    binding.historyProgressBar.visibility = View.VISIBLE
                                } else {
                                    binding.llProgressBarhistory.visibility = View.VISIBLE
                                }
                                binding.llProgressBarhistory.findViewById<AppCompatTextView>(R.id.pbText).visibility =
                                    View.GONE
                            }
                        }
                    }
                })
        }
    }

    /**
     * The parameter shadows the property of the same name, so this.callHostoryData is the
     * accumulated list and callHostoryData is the page just received.
     */
    private fun retrieveList(callHostoryData: CallHistoryResponseBean) {
            // An empty page shows the empty-state texts only when it is the first page; an empty
            // later page falls through to the else branch and appends nothing.
            if (callHostoryData.history_detail.size == 0 && !isSecondCall) {
                binding.noHistoryLayout.visibility = View.VISIBLE
                binding.noHistoryTopText.setText("Nothing to show! Looks like you haven't\nconsulted with any client yet.")
                binding.noHistoryBottomText.setText("Go online and accept calls to start earning!")
                binding.HistoryrecyclerView.visibility = View.GONE
            } else {
                if (this::callHostoryData.isInitialized) {
                    // List plus builds a new list, so 10 held rows and a 10-row page give 20, and
                    // the adapter then receives all 20 rows, not only the new ones.
                    this.callHostoryData = this.callHostoryData + callHostoryData.history_detail
                } else {
                    this.callHostoryData = callHostoryData.history_detail
                }
                binding.noHistoryLayout.visibility = View.GONE
                binding.HistoryrecyclerView.visibility = View.VISIBLE
                adapter.addAstrologers(this.callHostoryData)
                adapter.notifyDataSetChanged()
                // A non-null lastEvaluatedKey means more pages: its pk and sk are copied into a
                // fresh key for the next request, and the flag is cleared so the next bottom
                // scroll or broadcast fetches that page.
                if (callHostoryData.lastEvaluatedKey != null) {
                    isSecondCall = true
                    val lastEvaluatedKey = lastEvaluatedKey()
                    lastEvaluatedKey.pk = callHostoryData.lastEvaluatedKey!!.pk
                    lastEvaluatedKey.sk = callHostoryData.lastEvaluatedKey!!.sk
                    historyRequestBean = HistoryRequestBean(
                        "wallet_history",
                        Gson().fromJson(
                            prefs?.loginResponse,
                            LoginResponseBean::class.java
                        ).login_detail.user_id,
                        "call",
                        "10",
                        lastEvaluatedKey
                    )
                    Log.i("scroll_tag_history", "Astrologer request bean -----------" + historyRequestBean)

                    isBottomHistoryCalled = false
                    binding.historyProgressBar.visibility = View.VISIBLE
                } else {
                    // Without a key this was the last page, and keeping the flag set blocks
                    // further scroll and broadcast requests until a reload or refresh starts over.
                    isBottomHistoryCalled = true
                    Log.i("scroll_tag_history", "is last call--------------------")
                }
            }
    }


}
