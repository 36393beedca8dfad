/*
 * Runs the astrologer's home screen: a time-of-day greeting, two toggles that set the call and
 * chat availability flags, a horizontal list of incoming consultation requests and a two-tab
 * history pager. Availability lives in the login response JSON stored in Prefs. It is parsed into
 * loginResponseBean and sent to ExpertsHomeViewModel when a toggle is tapped, and the server's
 * reply is written back to Prefs and shown on the buttons. The request list is refetched on each
 * onResume and 2.5 seconds after each local "update_active_request" broadcast. Accepting refetches
 * the list, accepts the matching request through the view model and opens TwilioChatActivity.
 * Rejecting joins the request's Twilio channel, marks this expert's member as rejected, and
 * reports the rejection to the server when a member is removed from that channel.
 */
package com.weldazo.astroveda.astrologer.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import bolts.Task
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.model.AstrologerData
import com.weldazo.astroveda.astrologer.model.AstrologerStatusResponseBean
import com.weldazo.astroveda.astrologer.model.OnRequestAccept
import com.weldazo.astroveda.astrologer.viewModel.ExpertsHomeViewModel
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.HoroscopeDialogFragment
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.chatModule.twilio.TwilioChatActivity
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.MediaPlayerUtil
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.SharedPrefsUtils
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility
import com.twilio.chat.Attributes
import com.twilio.chat.Channel
import com.twilio.chat.ChannelListener
import com.twilio.chat.ErrorInfo
import com.twilio.chat.Member
import com.twilio.chat.Message
import com.twilio.chat.StatusListener

import java.util.ArrayList
import java.util.Calendar

import unnamed.ChatCallbackListener

var isBottomHistoryCalled: Boolean = false

class AstrologerHomeFragment : Fragment(), OnRequestAccept, ChannelListener {

    companion object {
        fun newInstance(): Fragment = AstrologerHomeFragment()
    }

    private lateinit var viewModel: ExpertsHomeViewModel
    /**
     * Created empty in setUpUi; every later list change goes through addAstrologers followed by
     * notifyDataSetChanged.
     */
    lateinit var adapter: ActiveRequestsAdapter
    /**
     * Channel from the latest join in joinChannelByExpertAndLeave or joinChannelByExpert; this
     * fragment stays registered as its listener until onMemberDeleted or onDestroyView removes it.
     */
    var channel: Channel? = null
    /**
     * Receiver for "update_active_request"; it is replaced on each registration and unregistered
     * only in onDestroy, so it can still fire after the view is gone.
     */
    lateinit var updateActiveRequest: UpdateActiveRequest
    /**
     * Created only by timeCounter, hence the isInitialized checks before each cancel.
     */
    lateinit var timeSpentTimer: CountDownTimer
    /**
     * Counts timer ticks, one per second while a countdown runs, and is only logged.
     */
    var timeSpentOnScreen: Int = 0

    var viewPager2: ViewPager2? = null
    /**
     * Parsed from prefs.loginResponse in onViewCreated and again on each toggle tap, so a tap sees
     * the flags that updateUiChange last saved.
     */
    private lateinit var loginResponseBean: LoginResponseBean

    val mTag = "AstrologerHomeFragment"

    /**
     * Filled from the login user id just before a rejection is reported in onMemberDeleted.
     */
    var astrologer_id: String = ""
    /**
     * Set by rejectRequest and read by onMemberDeleted when the rejection is sent.
     */
    var customer_id: String = ""

    /**
     * Lazy and built from requireContext, so its first use must happen while the fragment is
     * attached.
     */
    val prefs: Prefs by lazy {
        Prefs(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_astrologer_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onClicks and setUpUi, which read the availability flags from this
        // object.
        loginResponseBean =
            Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)

        // Loads the animated loader resource into the custom_loader image inside the progress
        // overlay that the network observers show and hide.
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(requireContext())
            .load(
                R.raw.loader_gif
            )
            .apply(RequestOptions())

        val imageViewTarget = DrawableImageViewTarget(
            requireView().findViewById<View>(R.id.astrologerHomeProgress)
                .findViewById(R.id.custom_loader)
        )
        requestBuilder.into(imageViewTarget)

        // The click handlers only start requests when tapped, by which time setUpViewModel has
        // run; setUpUi creates the adapter before the receiver can trigger a list refresh.
        onClicks()
        setUpViewModel()
        setUpUi()

        registerUpdateRequestReceiver()

        // Sets viewPager2, which onResume dereferences with !!; onResume follows onViewCreated in
        // the fragment lifecycle, so it is set by then.
        initViewPager2WithFragments()

        updateGreeting()
    }

    /**
     * Picks the greeting from the device's local hour. The four ranges cover 0 to 23, so a text is
     * always set: 14:30 gives hour 14 and "Good Afternoon!", and 22:00 gives "Good Evening!".
     */
    private fun updateGreeting() {
        val c: Calendar = Calendar.getInstance()
        when (c.get(Calendar.HOUR_OF_DAY)) {
            in 0..11 -> requireView().findViewById<Le_havre_rounded_bold>(R.id.txtGoodMorning).text =
                "Good Morning!"
            in 12..15 -> requireView().findViewById<Le_havre_rounded_bold>(R.id.txtGoodMorning).text =
                "Good Afternoon!"
            in 16..20 -> requireView().findViewById<Le_havre_rounded_bold>(R.id.txtGoodMorning).text =
                "Good Evening!"
            in 21..23 -> requireView().findViewById<Le_havre_rounded_bold>(R.id.txtGoodMorning).text =
                "Good Evening!"
        }
    }

    /**
     * Wires the two availability toggles and the profile icon. btnGoOnline flips only the call
     * flag and btnGoOffline flips only the chat flag, each resending the other flag unchanged. An
     * account whose user_status is "pending" gets the approval dialog instead of any request.
     */
    fun onClicks() {
        requireView().findViewById<Button>(R.id.btnGoOnline).setOnClickListener {
            loginResponseBean =
                Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
            when {
                loginResponseBean.data.user_status.equals("pending") -> showPendingApprovalAlert()
                // A stored call flag of exactly "true" sends "false"; any other value, including
                // "TRUE", sends "true".
                loginResponseBean.data.is_online_call.equals("true") -> {
                    setUpAstrologerStatusUpdateObserver(
                        loginResponseBean.data.is_online_chat,
                        "false"
                    )
                }
                else -> {
                    setUpAstrologerStatusUpdateObserver(
                        loginResponseBean.data.is_online_chat,
                        "true"
                    )
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.navigation_icon)
            .setOnClickListener { navigateToProfile() }

        requireView().findViewById<Button>(R.id.btnGoOffline).setOnClickListener {
            loginResponseBean =
                Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
            when {
                loginResponseBean.data.user_status.equals("pending") -> showPendingApprovalAlert()
                else -> {
                    // Same toggle for chat: a stored "true" sends "false", anything else sends
                    // "true", and the call flag is resent as stored.
                    if (loginResponseBean.data.is_online_chat.equals("true")) {
                        setUpAstrologerStatusUpdateObserver(
                            "false",
                            loginResponseBean.data.is_online_call
                        )
                    } else {
                        setUpAstrologerStatusUpdateObserver(
                            "true",
                            loginResponseBean.data.is_online_call
                        )
                    }

                }

            }
        }

    }

    fun btnOnlineChecked() {
        Utility.updateMixPanel("Go online Button Clicked", "Clicked", true)
    }

    fun btnOfflineChecked() {
        Utility.updateMixPanel("Go offline Button Clicked", "Clicked", true)
    }

    /**
     * Each call starts a new request and a new observer bound to the view lifecycle, and nothing
     * is sent when there is no activity. Loading swaps the request list for the progress overlay,
     * error swaps it back, and success also applies the returned flags through updateUiChange.
     */
    private fun setUpAstrologerStatusUpdateObserver(isOnlineChat: String, isOnlineCall: String) {
        activity?.let {
            viewModel.updateExpertStatus(
                isOnlineChat,
                isOnlineCall,
                loginResponseBean.login_detail.user_id
            ).observe(
                viewLifecycleOwner
            ) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).visibility =
                                View.VISIBLE
                            requireView().findViewById<View>(R.id.astrologerHomeProgress).visibility =
                                View.GONE
                            resource.data?.let { astrologerStatusResponse ->
                                updateUiChange(
                                    astrologerStatusResponse
                                )
                            }
                        }
                        Status.ERROR -> {
                            requireView().findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).visibility =
                                View.VISIBLE
                            requireView().findViewById<View>(R.id.astrologerHomeProgress).visibility =
                                View.GONE
                        }
                        Status.LOADING -> {
                            requireView().findViewById<View>(R.id.astrologerHomeProgress).visibility =
                                View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).visibility =
                                View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the server's call and chat flags into loginResponseBean and back into
     * prefs.loginResponse, so the next tap parses the new state, then restyles both toggles.
     */
    fun updateUiChange(astrologerStatusResponse: AstrologerStatusResponseBean) {
        loginResponseBean.data?.is_online_chat = astrologerStatusResponse.data.is_online_chat
        loginResponseBean.data?.is_online_call = astrologerStatusResponse.data.is_online_call
        prefs.loginResponse = Gson().toJson(loginResponseBean)

        // The call block and the chat block below both set the active-requests header and
        // container visibility, and the chat block runs last, so its flag decides: call "true"
        // with chat "false" leaves the section hidden.
        if (astrologerStatusResponse.data.is_online_call.equals("true")) {
            requireView().findViewById<EnglishGrotesqueMediumTextView>(R.id.txtActiveRequests).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.relativeActiveRequests).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.btnGoOnline)
                .setBackgroundResource(R.drawable.rounded_corner_filled_relative)
            // Padding is set after the background because setting a background drawable can
            // replace the view's padding.
            requireView().findViewById<View>(R.id.btnGoOnline).setPadding(40, 20, 40, 20)
            requireView().findViewById<Button>(R.id.btnGoOnline)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white, 0, 0, 0)
            requireView().findViewById<Button>(R.id.btnGoOnline).text = "Go Offline"
            requireView().findViewById<Button>(R.id.btnGoOnline)
                .setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            requireView().findViewById<EnglishGrotesqueMediumTextView>(R.id.txtActiveRequests).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.relativeActiveRequests).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.btnGoOnline)
                .setBackgroundResource(
                    R.drawable.selector_radiobutton
                )
            requireView().findViewById<View>(R.id.btnGoOnline).setPadding(40, 20, 40, 20)
            requireView().findViewById<Button>(R.id.btnGoOnline)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_logo, 0, 0, 0)
            requireView().findViewById<Button>(R.id.btnGoOnline).text = "Go Online"
            requireView().findViewById<Button>(R.id.btnGoOnline)
                .setTextColor(Color.parseColor("#6694ac"))
        }

        if (astrologerStatusResponse.data.is_online_chat.equals("true")) {
            requireView().findViewById<EnglishGrotesqueMediumTextView>(R.id.txtActiveRequests).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.relativeActiveRequests).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.btnGoOffline)
                .setBackgroundResource(R.drawable.rounded_corner_filled_relative)
            requireView().findViewById<View>(R.id.btnGoOffline).setPadding(40, 20, 40, 20)
            requireView().findViewById<Button>(R.id.btnGoOffline)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_white, 0, 0, 0)
            requireView().findViewById<Button>(R.id.btnGoOffline).text = "Go Offline"
            requireView().findViewById<Button>(R.id.btnGoOffline)
                .setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            requireView().findViewById<EnglishGrotesqueMediumTextView>(R.id.txtActiveRequests).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.relativeActiveRequests).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.btnGoOffline)
                .setBackgroundResource(
                    R.drawable.selector_radiobutton
                )
            requireView().findViewById<View>(R.id.btnGoOffline).setPadding(40, 20, 40, 20)
            requireView().findViewById<Button>(R.id.btnGoOffline)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat, 0, 0, 0)
            requireView().findViewById<Button>(R.id.btnGoOffline).text = "Go Online"
            requireView().findViewById<Button>(R.id.btnGoOffline)
                .setTextColor(Color.parseColor("#6694ac"))
        }
    }

    /**
     * Restyles the toggles from the single is_online flag, compared ignoring case; unlike
     * updateUiChange it changes only text colours and icons, not backgrounds, labels or saved
     * prefs.
     */
    fun updateUI(astrologerStatusResponse: AstrologerStatusResponseBean) {
        if (astrologerStatusResponse.data?.is_online?.lowercase() == "true") {
            requireView().findViewById<EnglishGrotesqueMediumTextView>(R.id.txtActiveRequests).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.relativeActiveRequests).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.btnGoOffline)
                .setTextColor(Color.parseColor("#6694ac"))
            requireView().findViewById<Button>(R.id.btnGoOffline)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat, 0, 0, 0)

            requireView().findViewById<Button>(R.id.btnGoOnline)
                .setTextColor(Color.parseColor("#FFFFFF"))
            requireView().findViewById<Button>(R.id.btnGoOnline)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white, 0, 0, 0)

        } else {
            requireView().findViewById<EnglishGrotesqueMediumTextView>(R.id.txtActiveRequests).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.relativeActiveRequests).visibility =
                View.GONE
            requireView().findViewById<Button>(R.id.btnGoOnline)
                .setTextColor(Color.parseColor("#6694ac"))
            requireView().findViewById<Button>(R.id.btnGoOnline)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_logo, 0, 0, 0)

            requireView().findViewById<Button>(R.id.btnGoOffline)
                .setTextColor(Color.parseColor("#FFFFFF"))
            requireView().findViewById<Button>(R.id.btnGoOffline)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_white, 0, 0, 0)
        }
    }

    /**
     * Scoped to this fragment, so the same view model instance serves every observer started here;
     * the factory supplies the Retrofit-backed ApiHelper.
     */
    fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[ExpertsHomeViewModel::class.java]
    }

    /**
     * Sets up a horizontal request list with an empty adapter, then styles both toggles from the
     * stored flags with the same drawables, labels and colours as updateUiChange, including the
     * chat block deciding the active-requests visibility.
     */
    fun setUpUi() {
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).layoutManager =
            layoutManager
        // The fragment is the OnRequestAccept listener, so row taps arrive at acceptRequest and
        // rejectRequest.
        adapter = ActiveRequestsAdapter(arrayListOf(), this)
        requireView().findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).adapter = adapter

        if (loginResponseBean.data.is_online_call.equals("true")) {
            requireView().findViewById<EnglishGrotesqueMediumTextView>(R.id.txtActiveRequests).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.relativeActiveRequests).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.btnGoOnline)
                .setBackgroundResource(R.drawable.rounded_corner_filled_relative)
            requireView().findViewById<View>(R.id.btnGoOnline).setPadding(30, 20, 30, 20)
            requireView().findViewById<Button>(R.id.btnGoOnline)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white, 0, 0, 0)
            requireView().findViewById<Button>(R.id.btnGoOnline).text = "Go Offline"
            requireView().findViewById<Button>(R.id.btnGoOnline)
                .setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            requireView().findViewById<EnglishGrotesqueMediumTextView>(R.id.txtActiveRequests).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.relativeActiveRequests).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.btnGoOnline)
                .setBackgroundResource(
                    R.drawable.selector_radiobutton
                )
            requireView().findViewById<View>(R.id.btnGoOnline).setPadding(30, 20, 30, 20)
            requireView().findViewById<Button>(R.id.btnGoOnline)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_logo, 0, 0, 0)
            requireView().findViewById<Button>(R.id.btnGoOnline).text = "Go Online"
            requireView().findViewById<Button>(R.id.btnGoOnline)
                .setTextColor(Color.parseColor("#6694ac"))
        }

        if (loginResponseBean.data.is_online_chat.equals("true")) {
            requireView().findViewById<EnglishGrotesqueMediumTextView>(R.id.txtActiveRequests).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.relativeActiveRequests).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.btnGoOffline)
                .setBackgroundResource(R.drawable.rounded_corner_filled_relative)
            requireView().findViewById<View>(R.id.btnGoOffline).setPadding(30, 20, 30, 20)
            requireView().findViewById<Button>(R.id.btnGoOffline)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_white, 0, 0, 0)
            requireView().findViewById<Button>(R.id.btnGoOffline).text = "Go Offline"
            requireView().findViewById<Button>(R.id.btnGoOffline)
                .setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            requireView().findViewById<EnglishGrotesqueMediumTextView>(R.id.txtActiveRequests).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.relativeActiveRequests).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.btnGoOffline)
                .setBackgroundResource(
                    R.drawable.selector_radiobutton
                )
            requireView().findViewById<View>(R.id.btnGoOffline).setPadding(30, 20, 30, 20)
            requireView().findViewById<Button>(R.id.btnGoOffline)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat, 0, 0, 0)
            requireView().findViewById<Button>(R.id.btnGoOffline).text = "Go Online"
            requireView().findViewById<Button>(R.id.btnGoOffline)
                .setTextColor(Color.parseColor("#6694ac"))
        }

    }

    /**
     * Connects the history pager to the tab strip; titles are looked up by position, so only
     * positions 0 and 1 have a title.
     */
    private fun initViewPager2WithFragments() {
        viewPager2 = view?.findViewById(R.id.historyViewPager)
        val historyPagerAdapter = childFragmentManager?.let {
            HistoryTabAdapter(
                it, lifecycle
            )
        }
        viewPager2?.adapter = historyPagerAdapter

        val tabLayout: TabLayout? = view?.findViewById(R.id.history_tab_layout)
        val historyTabTitles: Array<String> = arrayOf("Call History", "Chat History")

        if (tabLayout != null && viewPager2 != null) {
            TabLayoutMediator(
                tabLayout, viewPager2!!
            ) { tab, position -> tab.text = historyTabTitles[position] }.attach()
        }

        // Runs after attach, so the mediator has already created the tab views whose text views
        // get the font.
        changeTabsFont(tabLayout)
    }

    /**
     * Walks the tab strip, which is the TabLayout's first child, then each tab's direct children,
     * and sets the font on every TextView found. It expects a non-null tabLayout, since the cast
     * of its first child runs unguarded.
     */
    private fun changeTabsFont(tabLayout: TabLayout?) {
        val vg = tabLayout?.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildCount = vgTab.childCount
            for (i in 0 until tabChildCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface =
                        ResourcesCompat.getFont(requireContext(), R.font.english_grotesque_medium)
                }
            }
        }
    }

    /**
     * Fetches the expert's active requests and observes the result. With isAcceptRequest true, it
     * looks for request_id in the fresh list in order to accept it. Otherwise it shows the list
     * and, when prefs.isEngaged is true, resets the engaged status. The view check matters for the
     * delayed broadcast refresh, which can run after onDestroyView because the receiver stays
     * registered until onDestroy.
     */
    fun setupActiveRequestsObservers(isAcceptRequest: Boolean, request_id: String) {
        if (view == null) return
        activity?.let {
            viewModel.getActiveRequests(loginResponseBean.login_detail.user_id).observe(
                viewLifecycleOwner
            ) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            if (this.requireView()
                                    .findViewById<RecyclerView?>(R.id.activeRequestsRecyclerView) != null
                            ) {
                                requireView().findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).visibility =
                                    View.VISIBLE
                                if (isAcceptRequest) {
                                    // An empty list means the tapped request is gone, so the user
                                    // is told and retrieveList shows the empty state and stops
                                    // ringing.
                                    if (resource.data?.astrologer_data?.isNotEmpty() == true) {
                                        checkIfRequestIsValid(
                                            resource.data?.astrologer_data!!,
                                            request_id
                                        )
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            "This request is no more available!",
                                            Toast.LENGTH_SHORT
                                        ).show()

                                        retrieveList(resource.data?.astrologer_data ?: arrayListOf())
                                    }
                                } else {

                                    // Resets the server-side engaged status while prefs still
                                    // marks the expert as engaged; updateUserStatus clears the
                                    // flag on success.
                                    if (prefs.isEngaged!!) {
                                        updateUserStatus()
                                    }

                                    if (resource.data?.astrologer_data?.isNotEmpty() == true) {
                                        retrieveList(resource.data?.astrologer_data!!)
                                    } else {
                                        // Empty list: show the no-data text, hide the list and
                                        // stop any ringing.
                                        requireView().findViewById<BrandonGrotesqueRegularTextView>(
                                            R.id.txtNoData
                                        ).visibility =
                                            View.VISIBLE
                                        requireView().findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).visibility =
                                            View.GONE

                                        MediaPlayerUtil.getInstance(requireContext())
                                            .stopRinging(1)

                                        // Passing the empty list clears the adapter;
                                        // notifyDataSetChanged follows because addAstrologers does
                                        // not notify.
                                        adapter.addAstrologers(resource.data?.astrologer_data ?: arrayListOf())
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }

                        Status.ERROR -> {
                            if (this.requireView()
                                    .findViewById<RecyclerView?>(R.id.activeRequestsRecyclerView) != null
                            ) {
                                requireView().findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).visibility =
                                    View.VISIBLE
                            }
                        }

                        Status.LOADING -> {
                            if (this.requireView()
                                    .findViewById<RecyclerView?>(R.id.activeRequestsRecyclerView) != null
                            ) {
                                requireView().findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).visibility =
                                    View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the request outcome flags to the server. It is reached from onMemberDeleted with only
     * isRejected true, and success refetches the list from the server.
     */
    private fun rejectActiveRequest(
        activeRequestId: String,
        isAccepted: Boolean,
        isRejected: Boolean,
        isMissed: Boolean,
        customerId: String,
        astrologerId: String
    ) {
        activity?.let {
            viewModel.rejectActiveRequest(
                activeRequestId, isAccepted, isRejected, isMissed, customerId, astrologerId
            ).observe(
                viewLifecycleOwner
            ) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            Utility.updateMixPanel("Chat request Denied", "clicked", true)
                            requireView().findViewById<View>(R.id.astrologerHomeProgress).visibility =
                                View.GONE
                            setupActiveRequestsObservers(false, "")
                        }

                        Status.ERROR -> {
                            requireView().findViewById<View>(R.id.astrologerHomeProgress).visibility =
                                View.GONE
                        }

                        Status.LOADING -> {
                            requireView().findViewById<View>(R.id.astrologerHomeProgress).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the given requests or the empty state. An empty list stops ringing at once. A
     * non-empty one starts timeCounter, which stops ringing when its 20-second countdown ends
     * unless an accept or reject cancels it first.
     */
    private fun retrieveList(astrologerData: ArrayList<AstrologerData>) {
        if (astrologerData.size == 0) {
            requireView().findViewById<BrandonGrotesqueRegularTextView>(R.id.txtNoData).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).visibility =
                View.GONE

            MediaPlayerUtil.getInstance(requireContext()).stopRinging(2)

            adapter.addAstrologers(astrologerData)
            adapter.notifyDataSetChanged()
        } else {
            requireView().findViewById<BrandonGrotesqueRegularTextView>(R.id.txtNoData).visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).visibility =
                View.VISIBLE

            timeCounter()

            adapter.addAstrologers(astrologerData)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the refreshed list, then accepts the first item whose sk matches request_id. If
     * nothing matches, the list is updated and nothing is accepted: a tapped request withdrawn
     * while others remain gives no toast and no chat.
     */
    private fun checkIfRequestIsValid(
        astrologerData: ArrayList<AstrologerData>,
        request_id: String
    ) {
        if (astrologerData.size != 0) {
            requireView().findViewById<BrandonGrotesqueRegularTextView>(R.id.txtNoData).visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).visibility =
                View.VISIBLE

            adapter.addAstrologers(astrologerData)
            adapter.notifyDataSetChanged()

            for (item in astrologerData) {
                if (item.sk.equals(request_id)) {
                    // break: only the first matching request is accepted.
                    acceptChatApiCall(item)
                    break
                }
            }

        } else {
            requireView().findViewById<BrandonGrotesqueRegularTextView>(R.id.txtNoData).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.activeRequestsRecyclerView).visibility =
                View.GONE

            MediaPlayerUtil.getInstance(requireContext()).stopRinging(3)
        }

    }

    /**
     * Stops ringing and the countdown, and sends the local "remove_notif" broadcast. It then
     * refetches the list, so the accept goes ahead only if the request is still present.
     */
    override fun acceptRequest(astrologerData: AstrologerData) {

        MediaPlayerUtil.getInstance(requireContext()).stopRinging(4)

        if (this::timeSpentTimer.isInitialized) {
            timeSpentTimer.cancel()
        }

        val intent = Intent("remove_notif")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        setupActiveRequestsObservers(true, astrologerData.sk)

    }

    /**
     * Stops ringing and the countdown, stores the ids that onMemberDeleted needs, and joins the
     * request's channel; the rejection itself is reported only when onMemberDeleted fires.
     */
    override fun rejectRequest(astrologerData: AstrologerData?) {

        MediaPlayerUtil.getInstance(requireContext()).stopRinging(5)

        if (this::timeSpentTimer.isInitialized) {
            timeSpentTimer.cancel()
        }

        val intent = Intent("remove_notif")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        // These fields must be set before the join starts, since the callback that reports the
        // rejection reads them.
        active_request_id = astrologerData!!.sk
        customer_id = astrologerData.customer_id
        joinChannelByExpertAndLeave(astrologerData.channel_sid, astrologerData)
    }

    /**
     * Accepts the request on the server, sending its sk, the expert's email both as identity and
     * as email, the full name and the customer's sid. A success whose body matches the expiry
     * message, ignoring case, shows a toast and stays here; any other success opens the chat.
     */
    private fun acceptChatApiCall(astrologerData: AstrologerData) {
        Log.e("", "apiType ---  acceptChat")
        Log.e("", "pk --- " + loginResponseBean.login_detail?.user_id)
        Log.e("", "astrologer_identity --- " + loginResponseBean.data.email)
        Log.e("", "astrologer_sid --- " + "")
        Log.e("", "astrologer_name --- " + loginResponseBean.data.full_name)
        Log.e("", "astrologer_email --- " + loginResponseBean.data.email)

        viewModel.acceptChat(
            astrologerData.sk,
            loginResponseBean.data.email,
            loginResponseBean.data.email,
            loginResponseBean.data.full_name,
            astrologerData.customer_sid
        )
            .observe(viewLifecycleOwner) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {

                            requireView().findViewById<View>(R.id.astrologerHomeProgress).visibility =
                                View.GONE

                            if (resource.data?.body.equals("Sorry. The Chat request expired.", true)
                            ) {
                                Toast.makeText(
                                    activity,
                                    "Sorry. The Chat request expired.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                resource.data?.channel_details

                                Utility.updateMixPanel("Chat request Accepted", "clicked", true)

                                Utility.updateMixPanel(
                                    "Chat accepted by Expert",
                                    "clicked",
                                    true
                                )
                                navigateToChatScreen(astrologerData)
                            }
                        }

                        Status.ERROR -> {
                            requireView().findViewById<View>(R.id.astrologerHomeProgress).visibility =
                                View.GONE
                            Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                        }

                        Status.LOADING -> {
                            requireView().findViewById<View>(R.id.astrologerHomeProgress).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
    }

    /**
     * Opens the chat screen for the accepted request. Wallet left is wallet_amount plus credits,
     * each taken as 0 when not a number: "150.5" and "abc" give 150.5, sent as "150.5".
     */
    private fun navigateToChatScreen(astrologerData: AstrologerData) {
        val walletLeft =
            (astrologerData.wallet_amount.toFloatOrNull() ?: 0f) + (astrologerData.credits.toFloatOrNull() ?: 0f)
        val intent = Intent(activity, TwilioChatActivity::class.java)
        intent.putExtra("channel_name", astrologerData.channel_sid)
        intent.putExtra("customer_email", astrologerData.customer_email)
        intent.putExtra("customer_name", astrologerData.customer_name)
        intent.putExtra("wallet_left", walletLeft.toString())
        intent.putExtra("price", astrologerData.price)
        intent.putExtra("tracking_id", astrologerData.tracking_id)
        intent.putExtra("customer_id", astrologerData.customer_id)

        // Same image choice as the list rows: profile_image unless it is null, empty or the text
        // "null", else profile_pic.
        if (!astrologerData.profile_image.isNullOrEmpty() && !astrologerData.profile_image.equals(
                "null"
            ) && !astrologerData.profile_image.equals("")
        ) {
            intent.putExtra("profile_pic", astrologerData.profile_image)
        } else {
            intent.putExtra("profile_pic", astrologerData.profile_pic)
        }

        // Set before the activity starts, so the flag is already saved when the chat screen opens.
        prefs.isRequestAccepted = true
        activity?.startActivity(intent)
    }

    /**
     * Registers a fresh receiver for "update_active_request", first unregistering the previous
     * one, if any, so that repeated view creation does not stack receivers.
     */
    private fun registerUpdateRequestReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("update_active_request")

        unRegisterBroadcastReceiver()
        updateActiveRequest = UpdateActiveRequest()
        Log.v("call_executed", "----------------- broadcast receive register")
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(updateActiveRequest, intentFilter)
        }
    }

    private fun unRegisterBroadcastReceiver() {
        if (this::updateActiveRequest.isInitialized) {
            activity?.let {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(updateActiveRequest)
            }

        }
    }

    /**
     * Stops channel callbacks, which use the view and its lifecycle owner, from reaching this
     * fragment once the view is gone.
     */
    override fun onDestroyView() {
        channel?.removeListener(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The receiver lives until here, past onDestroyView, which is why
        // setupActiveRequestsObservers checks for a view.
        unRegisterBroadcastReceiver()
        super.onDestroy()
    }

    private fun getFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.e("", "fcm token received")
                prefs.fcmToken = task.result.toString()
                SharedPrefsUtils.setStringPreference(activity, "fcm_token", task.result)
            }
        }
    }

    /**
     * After a chat session it shows the chat history tab once and clears last_session, so later
     * resumes open the call history tab; it then refreshes the request list.
     */
    override fun onResume() {
        super.onResume()
        Log.v("on_resume_called", "true")
        if (prefs.last_session.equals("chat")) {
            prefs.last_session = ""
            // Index 1 is Chat History and index 0 is Call History, matching historyTabTitles.
            viewPager2!!.setCurrentItem(1)
        } else {
            viewPager2!!.setCurrentItem(0)
        }
        setupActiveRequestsObservers(false, "")
    }

    /**
     * sk of the request being rejected, set by rejectRequest and sent by onMemberDeleted.
     */
    private var active_request_id: String = ""

    /**
     * Fetches the channel by sid, keeps it in channel and joins it. On success it registers this
     * fragment as listener and sets this expert's member attributes to {"Rejected":"1"}. Leaving
     * the channel and the server report happen later, in onMemberDeleted.
     */
    private fun joinChannelByExpertAndLeave(mChannelName: String, astrologerData: AstrologerData) {
        MainApplication.getInstance().basicClient.chatClient?.channels?.getChannel(
            mChannelName,
            ChatCallbackListener<Channel> { result ->
                this@AstrologerHomeFragment.channel = result

                result?.join(object : StatusListener() {
                    override fun onSuccess() {
                        // Registered before the attribute change, so member events from this point
                        // on reach this fragment.
                        channel!!.addListener(this@AstrologerHomeFragment)
                        channel!!.members.getMember(
                            this@AstrologerHomeFragment.loginResponseBean.login_detail?.user_id,
                            ChatCallbackListener<Member?> { member ->
                                // mark this expert as having rejected the request
                                member?.setAttributes(
                                    Attributes("{\"Rejected\":\"1\"}"),
                                    object : StatusListener() {
                                        override fun onSuccess() {}
                                        override fun onError(errorInfo: ErrorInfo) {
                                        }
                                    })
                            })
                    }

                    override fun onError(errorInfo: ErrorInfo) {
                    }
                })
            }
        )
    }

    /**
     * Joins the channel and, on success, hides the progress overlay, logs the accept events and
     * opens the chat screen.
     */
    private fun joinChannelByExpert(mChannelName: String, astrologerData: AstrologerData) {
        MainApplication.getInstance().basicClient.chatClient?.channels?.getChannel(
            mChannelName,
            ChatCallbackListener<Channel> { result ->
                this@AstrologerHomeFragment.channel = result

                result?.join(object : StatusListener() {
                    override fun onSuccess() {
                        channel!!.addListener(this@AstrologerHomeFragment)
                        requireView().findViewById<View>(R.id.astrologerHomeProgress).visibility =
                            View.GONE

                        Utility.updateMixPanel("Chat request Accepted", "clicked", true)

                        Utility.updateMixPanel("Chat accepted by Expert", "clicked", true)
                        navigateToChatScreen(astrologerData)
                    }

                    override fun onError(errorInfo: ErrorInfo) {
                    }
                })
            }
        )
    }

    override fun onMemberAdded(member: Member?) {
        Log.v("check_call_back", "Member Added")
    }

    /**
     * Runs for a member removed from any channel this fragment has joined as a listener. It
     * reports a rejection using the active_request_id and customer_id last stored by
     * rejectRequest, so those fields must be set before the join starts. The fragment then stops
     * listening and leaves the channel.
     */
    override fun onMemberDeleted(member: Member?) {
        Log.v("check_call_back", "Member Deleted")

        // Empty when login_detail has no user id.
        astrologer_id = loginResponseBean.login_detail?.user_id ?: ""
        rejectActiveRequest(
            active_request_id,
            isAccepted = false,
            isRejected = true,
            isMissed = false,
            customer_id,
            astrologer_id
        )
        // Removed before leaving, so no further events from this channel reach this fragment,
        // including any the leave itself causes.
        channel?.removeListener(this)
        channel?.leave(object : StatusListener() {
            override fun onSuccess() {}
            override fun onError(errorInfo: ErrorInfo) {
            }
        })
    }

    override fun onMemberUpdated(member: Member?, updateReason: Member.UpdateReason?) {

    }

    override fun onMessageAdded(message: Message?) {
    }

    override fun onMessageUpdated(message: Message?, updateReason: Message.UpdateReason?) {
    }

    override fun onMessageDeleted(message: Message?) {
    }

    override fun onTypingStarted(channel: Channel?, member: Member?) {
    }

    override fun onSynchronizationChanged(channel: Channel?) {
    }

    override fun onTypingEnded(channel: Channel?, member: Member?) {
    }

    /**
     * Refreshes the list 2.5 seconds after each "update_active_request" broadcast. Handler() posts
     * to the thread running onReceive, which is the main thread for local broadcasts.
     */
    inner class UpdateActiveRequest : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.v("AstroHome", "Inside Update Request")

            Log.v("call_executed", "----------------- broadcast receive")
            val action = intent.action
            // Only this action is in the filter, so other actions are ignored.
            if (action != null && action == "update_active_request") {
                Handler().postDelayed({ setupActiveRequestsObservers(false, "") }, 2500L)
            }
        }
    }

    /**
     * Shows the approval dialog after removing any fragment already under ProfileFragment.TAG, so
     * only one copy appears. Its button opens AstrologerProfileViewActivity, and dismiss does
     * nothing extra.
     */
    private fun showPendingApprovalAlert() {
        val horoscopeDialogFragment = HoroscopeDialogFragment
            .newInstance(
                "Admin Approval\nPending",
                "Please update your profile. An Admin will\napprove you shortly.",
                "Update Profile"
            )

        horoscopeDialogFragment.txtOkay = {
            Utility.updateMixPanel("Update profile clicked on Horoscope Popup", "Clicked", true)
            val intent = Intent(activity, AstrologerProfileViewActivity::class.java)
            startActivity(intent)
        }
        horoscopeDialogFragment.txtDismiss = { }

        val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && ft != null) {
            ft.remove(prev)

        }

        // The back stack entry lets Back dismiss the dialog.
        ft?.addToBackStack(null)
        // ft!! needs fragmentManager, so this must run while the fragment is added to a manager.
        horoscopeDialogFragment.show(ft!!, ProfileFragment.TAG)

    }

    private fun navigateToProfile() {
        startActivity(Intent(activity, AstrologerProfileActivity::class.java))
    }

    /**
     * Sends false as this user's status; on success prefs.isEngaged becomes false, so later
     * refreshes skip this call.
     */
    private fun updateUserStatus() {
        activity?.let {
            viewModel.updateUserStatus(
                loginResponseBean.login_detail.user_id, false
            ).observe(
                viewLifecycleOwner
            ) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            prefs.isEngaged = false
                        }

                        Status.ERROR -> {

                        }

                        Status.LOADING -> {

                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Restarts a 20-second countdown with 1-second ticks, about 20 in all, cancelling any previous
     * one first so only one runs. When it ends it stops ringing, provided the fragment still has a
     * context.
     */
    fun timeCounter() {
        if (this::timeSpentTimer.isInitialized) timeSpentTimer.cancel()
        timeSpentTimer = object : CountDownTimer(20000, 1000) {

            override fun onTick(p0: Long) {
                Task.delay(100)
                timeSpentOnScreen += 1
                Log.v("ChatFragment", timeSpentOnScreen.toString())
            }

            override fun onFinish() {
                Log.v("ChatFragment", "finished")
                if (context != null) {
                    MediaPlayerUtil.getInstance(context).stopRinging(6)
                }
            }
        }
        timeSpentTimer.start()
    }

}
