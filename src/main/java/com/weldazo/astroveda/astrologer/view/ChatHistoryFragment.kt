/*
 * Shows the signed-in account's chat history as a paged list. It uses CallHistoryAdapter when
 * prefs marks an expert as logged in, and ChatHistoryAdapter otherwise. onResume builds the
 * first-page request and then, after a delay, clears the accumulated rows and calls
 * astrologersListObserver. That method observes the view model and hands successful pages to
 * retrieveList, which appends them. When a response carries a lastEvaluatedKey, retrieveList
 * prepares the next request and clears isBottomHistoryCalled, so a bottom scroll or ACTION_SCROLL
 * broadcast can fetch it. onPause cancels pending work and reports the seconds spent on screen.
 */
package com.weldazo.astroveda.astrologer.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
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
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import bolts.Task

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.model.CallHistoryResponseBean
import com.weldazo.astroveda.astrologer.model.HistoryDetail
import com.weldazo.astroveda.astrologer.viewModel.ChatHistoryViewModel
import com.weldazo.astroveda.databinding.FragmentHistoryListBinding
import com.weldazo.astroveda.user.data.bean.HistoryRequestBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.lastEvaluatedKey
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.chatModule.twilio.ChatHistory
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ChatHistoryFragment : Fragment() {
    /**
     * Created on first use because requireActivity fails before the fragment is attached.
     */
    val prefs: Prefs by lazy {
        Prefs(requireActivity())
    }
    /**
     * Seconds on screen; reset and counted by timeSpentCounter on each resume, then reported in
     * onPause.
     */
    var timeSpentOnScreen : Int = 0
    private lateinit var viewModel: ChatHistoryViewModel
    /**
     * Every page received since the last reset, in arrival order; the whole list is handed to the
     * attached adapter after each page. On resume and refresh it is emptied only if it was already
     * assigned.
     */
    lateinit var chatHostoryData: List<HistoryDetail>
    private var param1: String? = null
    private var param2: String? = null

    lateinit var binding: FragmentHistoryListBinding
    lateinit var historyRequestBean: HistoryRequestBean
    private lateinit var adapter: CallHistoryAdapter
    private lateinit var useradapter: ChatHistoryAdapter
    lateinit var timeSpentTimer : CountDownTimer
    /**
     * False while the first page of a load cycle is outstanding, and true once a page with a
     * lastEvaluatedKey has arrived. It picks the small bottom progress bar over the full-screen
     * loader and keeps an empty later page from showing the empty state.
     */
    var isSecondCall : Boolean=false
    /**
     * Holds the delayed first load posted in onResume, so onPause can drop it if the screen is
     * left before it runs.
     */
    private val reloadHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
         binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_list, container, false)
        // Records this screen in prefs.lastLandedPage each time the view is created.
        prefs.lastLandedPage  = "chat_history"
        // Plays the loader GIF inside the full-screen progress layout; the overriding target only
        // forwards to the default behaviour.
        Glide.with(requireContext())
            .load(R.raw.loader_gif)
            .apply(
                RequestOptions()
            )
            .into(object : DrawableImageViewTarget(binding.llProgressBarhistory.findViewById(R.id.custom_loader)) {
                override fun onResourceReady(
                    drawable: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(drawable, transition)
                }
            })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()

        setupUI()

        if (binding.historyScroll != null) {
            binding.historyScroll.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                    Log.i("scroll_tag_history_user", scrollY.toString())
                    if (v.getChildAt(v.childCount - 1) != null) {
                        // The bottom is reached when scrollY reaches the last child's height minus
                        // the viewport height while scrolling down. With a 2000 px child and an
                        // 800 px viewport, that is scrollY ≥ 1200. The flag then blocks repeat
                        // requests until retrieveList or an error clears it.
                        if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                            scrollY > oldScrollY
                        ) {
                            Log.i("scroll_tag_history_user", "end")
                            if (!isBottomHistoryCalled) {
                                isBottomHistoryCalled = true
                                Log.i("scroll_tag_history", "second call initiatedddddddd")
                                astrologersListObserver()
                            }
                        }
                    }
                }
            )
        }

        // Pull-to-refresh rebuilds the first-page request without a start key, drops the
        // accumulated rows and reloads from the start.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).setOnRefreshListener {
            //for pull down to refresh on history
            val gson = Gson()
            val loginBean: LoginResponseBean =
                gson.fromJson(prefs?.loginResponse, LoginResponseBean::class.java)
            historyRequestBean = HistoryRequestBean("wallet_history", loginBean.login_detail.user_id, "chat",
                "10")
            // Setting the flag blocks scroll and broadcast paging until the refreshed first page
            // shows whether a next page exists.
            isBottomHistoryCalled = true

            if(::chatHostoryData.isInitialized){
                chatHostoryData = emptyList()
            }
            isSecondCall = false
            astrologersListObserver()
        }
        binding.swipeContainer.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
    }

    /**
     * Counts whole seconds: a timer with an effectively endless duration ticks once a second until
     * onPause cancels it. Each call replaces timeSpentTimer, so it is started once per resume.
     */
    fun timeSpentCounter(){
        timeSpentOnScreen = 0
        timeSpentTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Task.delay(100)
                timeSpentOnScreen++
                    Log.v("ChatHistory",timeSpentOnScreen.toString())
            }
            override fun onFinish() {
                Log.v("ChatHistory","finished")
            }
        }
        timeSpentTimer.start()
    }

    override fun onResume() {
        super.onResume()

        requireView().findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE

        Log.v("scroll_tag_history" , " History chat On Resume  called")
        binding.historyScroll.scrollTo(0,0);
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(onScrollReceiver, IntentFilter("ACTION_SCROLL"))
        }
        // The user id comes from the login response stored in prefs as JSON. The request is built
        // without a lastEvaluatedKey, so it asks for the first page.
        val gson = Gson()
        val loginBean: LoginResponseBean =
            gson.fromJson(prefs?.loginResponse, LoginResponseBean::class.java)
        historyRequestBean = HistoryRequestBean("wallet_history", loginBean.login_detail.user_id, "chat",
            "10")
        // Blocks paging until the first page arrives and retrieveList decides whether more pages
        // exist.
        isBottomHistoryCalled = true
        binding.historyScroll.post {
            binding.historyScroll.fullScroll(View.FOCUS_UP);
        }
        timeSpentCounter()
        // Experts wait 6000 ms before the first load, and others load at once; the full-screen
        // loader is shown meanwhile.
        var delay = 0.toLong()
        if(prefs.isExpertLoggedIn){
         delay = 6000.toLong()
        }
        Log.v("ChatHistory","onResume")
        binding.llProgressBarhistory.visibility = View.VISIBLE
        // The delayed block clears rows from an earlier visit and marks the request as a first
        // page before loading.
        reloadHandler.postDelayed({

            if(::chatHostoryData.isInitialized){
                chatHostoryData = emptyList()
            }
            isSecondCall = false
            astrologersListObserver()

        },delay)
    }

    /**
     * Undoes onResume: it drops a delayed load that has not run, stops the counter and reports the
     * seconds spent. It also clears the paging flag and unregisters the scroll receiver.
     * timeSpentTimer is assigned by then because onResume runs before any onPause.
     */
    override fun onPause() {
        super.onPause()
        reloadHandler.removeCallbacksAndMessages(null)
        timeSpentTimer.cancel()
        Utility.updateMixPanel("Chat History Viewed","Time Spent",timeSpentOnScreen.toString())
            Log.v("ChatHistory","onPause"+timeSpentOnScreen)
            Log.v("scroll_tag_history" , " History chat On Pause  called")
            isBottomHistoryCalled = false
            context?.let {
                LocalBroadcastManager.getInstance(it)
                    .unregisterReceiver(onScrollReceiver)
            }
    }

    companion object {
        /**
         * Arguments are stored under "param1" and "param2", the same strings as ARG_PARAM1 and
         * ARG_PARAM2, and are read back in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ChatHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * This receiver requests the next page on an "ACTION_SCROLL" broadcast unless
     * isBottomHistoryCalled is already set. It is registered in onResume and unregistered in onPause.
     */
    private val onScrollReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("scroll_tag_history", "Chat history fragment----------- BOTTOM SCROLL")
            if (isBottomHistoryCalled) return
            isBottomHistoryCalled = true

            Log.i("scroll_tag_history", "second call initiatedddddddd")
            astrologersListObserver()
        }
    }

    /**
     * The factory receives an ApiHelper built on RetrofitBuilder.apiService. Scoping the view
     * model to this fragment keeps it across configuration changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(ChatHistoryViewModel::class.java)

    }

    /**
     * Both adapters start with empty lists, but only one is attached, decided by
     * prefs.isExpertLoggedIn. retrieveList checks the same flag to feed the attached one.
     */
    private fun setupUI() {
        binding.HistoryrecyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = CallHistoryAdapter(ArrayList())
        useradapter = ChatHistoryAdapter(ArrayList())
        // Opens the ChatHistory activity for the tapped record. Several extras are built with "" +
        // value, so a null field arrives as the text "null" rather than as a missing extra.
        useradapter.onItemClick = {
                val c_name = it.channel_name
                val intent = Intent(activity, ChatHistory::class.java)
                intent.putExtra("channel_name", c_name)
                intent.putExtra("astrologer_email", it.email)
                intent.putExtra("astrologer_id", it.sk)
                intent.putExtra("full_name", "" + it.full_name)
                intent.putExtra("profile_image", "" + it.profile_image)
                intent.putExtra("channel_id", "" + it.channel_id)
                startActivity(intent)
        }
        if(prefs.isExpertLoggedIn) {
            binding.HistoryrecyclerView.adapter = adapter
        }else{
            binding.HistoryrecyclerView.adapter = useradapter
        }


        // Reports the click to analytics, then defers to the activity's back handling.
        requireView().findViewById<AppCompatImageView>(R.id.imgBack_w).setOnClickListener {
            Utility.updateMixPanel("Back button clicked on Chat History Page","clicked",true)
            requireActivity().onBackPressed()
        }

    }

    /**
     * Fetches the page described by historyRequestBean, which onResume, refresh or retrieveList
     * must already have assigned. The result is observed with viewLifecycleOwner, so updates stop
     * once the view is destroyed. Nothing happens while the fragment has no activity.
     */
    private fun astrologersListObserver() {
        val gson = Gson()
        val loginBean: LoginResponseBean =
            gson.fromJson(prefs?.loginResponse, LoginResponseBean::class.java)
        activity?.let {
            historyRequestBean.let { it1 ->
                viewModel.getChatHistory(it1).observe(viewLifecycleOwner, {
                    it?.let { resource ->
                        when (resource.status) {
                            // The back button and title are shown only for non-experts. Both
                            // loaders are hidden and any refresh spinner is stopped before the
                            // page is handed on; a null payload leaves the list unchanged.
                            Status.SUCCESS -> {
                                if(!prefs.isExpertLoggedIn){binding.imgBackW.visibility  = View.VISIBLE}
                                if(!prefs.isExpertLoggedIn ){binding.txtChatHistory.visibility  = View.VISIBLE}
                                binding.HistoryrecyclerView.visibility = View.VISIBLE
                                binding.llProgressBarhistory.visibility = View.GONE
                                binding.historyProgressBar.visibility = View.GONE

                                if(binding.swipeContainer.isRefreshing){
                                    binding.swipeContainer.isRefreshing = false
                                }

                                if(resource.data!=null){
                                    retrieveList(resource.data)
                                }

                            }
                            // Clearing the flag lets the next bottom scroll or broadcast retry,
                            // since historyRequestBean is left as it was.
                            Status.ERROR -> {
                                if(binding.swipeContainer.isRefreshing){
                                    binding.swipeContainer.isRefreshing = false
                                }
                                binding.HistoryrecyclerView.visibility = View.VISIBLE
                                binding.llProgressBarhistory.visibility = View.GONE
                                binding.historyProgressBar.visibility = View.GONE
                                isBottomHistoryCalled = false
                            }
                            // A first page shows the full-screen loader. A later page shows only
                            // the small bottom bar, so rows already loaded stay visible.
                            Status.LOADING -> {
                                if(isSecondCall){
                                    binding.historyProgressBar.visibility = View.VISIBLE
                                }else{
                                    binding.llProgressBarhistory.visibility = View.VISIBLE
                                }

                                binding.llProgressBarhistory.findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * An empty first page shows the empty state and hides the list: experts get noHistoryLayout
     * with prompt text, and others get noTransactionLayout. An empty later page changes nothing.
     */
    private fun retrieveList(addressbook: CallHistoryResponseBean) {
        if (addressbook.history_detail.size == 0) {
            if(prefs.isExpertLoggedIn){
                if(!isSecondCall){
                binding.noHistoryLayout.visibility = View.VISIBLE
                binding.noHistoryTopText.text = "Nothing to show! Looks like you haven't\n" +
                        "consulted with any client yet."
                binding.noHistoryBottomText.text = "Go online and accept active chat request\n" +
                        "to start earning!"}
            }
            if (!isSecondCall) binding.HistoryrecyclerView.visibility = View.GONE
            if(!prefs.isExpertLoggedIn){
                if(!isSecondCall){
                binding.noTransactionLayout.visibility = View.VISIBLE}
            }
        } else {
            // += on a read-only List builds a new list, so the adapter receives the old rows
            // followed by this page.
            if(::chatHostoryData.isInitialized){
                chatHostoryData += addressbook.history_detail
            } else {
                chatHostoryData = addressbook.history_detail
            }

            binding.noHistoryLayout.visibility = View.GONE
            binding.noTransactionLayout.visibility = View.GONE
            binding.HistoryrecyclerView.visibility = View.VISIBLE
            // The full accumulated list is resent each time, and the adapter copies it and redraws
            // everything.
            if(prefs.isExpertLoggedIn){
            adapter.addAstrologers(chatHostoryData)
            adapter.notifyDataSetChanged()}
            else{
                useradapter.addAstrologers(chatHostoryData)
                useradapter.notifyDataSetChanged()
            }

            // A lastEvaluatedKey means more rows exist. Its pk and sk are copied into the next
            // request, isSecondCall switches loading to the bottom bar, and clearing the flag
            // re-enables paging. Without a key the flag stays set, so no further page is requested
            // until a resume or refresh.
            if (addressbook.lastEvaluatedKey != null) {

                isSecondCall = true
                val lastKey = lastEvaluatedKey()
                lastKey.pk = addressbook.lastEvaluatedKey!!.pk
                lastKey.sk = addressbook.lastEvaluatedKey!!.sk
                val gson = Gson()
                val loginBean: LoginResponseBean =
                    gson.fromJson(prefs?.loginResponse, LoginResponseBean::class.java)

                historyRequestBean = HistoryRequestBean("wallet_history", loginBean.login_detail.user_id, "chat", "10", lastKey)

                Log.i("scroll_tag_history", "Astrologer request bean -----------${historyRequestBean}")
                isBottomHistoryCalled = false
                binding.historyProgressBar.visibility = View.VISIBLE

            } else {
                isBottomHistoryCalled = true
                Log.i("scroll_tag_history", "is last call--------------------")
            }
        }
    }

}
