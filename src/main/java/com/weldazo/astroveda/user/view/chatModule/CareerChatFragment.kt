/*
 * Shows a paged list of experts for the "career" chat category and starts a chat with one of them
 * on request. onResume resets the paging state, listens for "ACTION_SCROLL" local broadcasts and
 * asks the view model for the first page of ten. retrieveList adds each page to the list and
 * builds the next request from the response's last evaluated key. The scroll receiver sends that
 * next request only while isBottomChatCalled is false. Tapping Chat Now fetches the expert's
 * status, and astrologerStatus checks the wallet and the expert's availability before opening
 * TwilioChatActivity or showing an alert.
 */
package com.weldazo.astroveda.user.view.chatModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.weldazo.astroveda.R
import com.weldazo.astroveda.databinding.FragmentCallAstrologersListBinding
import com.weldazo.astroveda.user.data.bean.AstrologerData
import com.weldazo.astroveda.user.data.bean.AstrologerListRequestBean
import com.weldazo.astroveda.user.data.bean.AstrologerListResponseBean
import com.weldazo.astroveda.user.data.bean.AstrologerStatusReponseBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.HoroscopeDialogFragment
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.SingleButtonDialogFragment
import com.weldazo.astroveda.user.view.chatModule.twilio.TwilioChatActivity
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.view.profileModule.ProfileViewActivity
import com.weldazo.astroveda.user.view.profileModule.WalletViewActivity
import com.weldazo.astroveda.user.viewModel.CallViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility


import kotlin.jvm.JvmStatic

/**
 * Holds the list, paging and chat-button state for one screen; the view model is scoped to this
 * fragment, and the binding is replaced each time the view is created.
 */
class CareerChatFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var viewModel: CallViewModel

    lateinit var binding: FragmentCallAstrologersListBinding
    /**
     * Login details parsed from prefs in onViewCreated; Chat Now reads the user id from it, and
     * astrologerStatus writes the refreshed wallet amount back into it and into prefs.
     */
    lateinit var obj: LoginResponseBean
    /**
     * Request for the next page: onResume sets it to the first-page request (no key), and
     * retrieveList replaces it with one that carries the last evaluated key.
     */
    lateinit var astrologerListRequestBean: AstrologerListRequestBean
    val prefs: Prefs by lazy {
        Prefs(MainApplication.instance)
    }


    /**
     * Experts gathered across pages; it is lateinit, so retrieveList checks isInitialized before
     * adding a page to it.
     */
    lateinit var astrologersListMain: List<AstrologerData>
    /**
     * False for the first page and true once a response has a last evaluated key; it picks the
     * bottom or full-screen loader and decides whether an empty page counts as "no data".
     */
    var isSecondCall = false

    val lastEvaluatedKey = JsonObject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values stored by newInstance under "param1" and "param2"; they stay null when the
        // fragment is created without arguments.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_call_astrologers_list,
            container,
            false
        )
        // Sends the analytics event on every view creation, so returning to this screen records it
        // again.
        Utility.updateMixPanel(
            "Area of Interest selected in Home (Chat)",
            "Area of Interest",
            "Career"
        )
        return binding.root
    }

    /**
     * Turns a scroll-to-bottom broadcast into a next-page request, using the request that
     * retrieveList last prepared.
     */
    private val onScrollReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("scroll_tag_chat", "Career chat fragment----------- BOTTOM SCROLL")
            // The flag is set before the request is made, so a burst of scroll broadcasts starts
            // just one request. It stays set until retrieveList finds another page or the request
            // fails.
            if (isBottomChatCalled) return
            isBottomChatCalled = true
            Log.i("scroll_tag_chat", "second call initiatedddddddd")
            astrologersListObserver(astrologerListRequestBean)
        }
    }

    /**
     * Adapter for the astrologer list
     */
    private lateinit var adapter: AstrologerChatAdapter
    /**
     * obj must be parsed before the user can press Chat Now, because that click reads
     * obj.login_detail.user_id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        obj = Gson().fromJson(prefs?.loginResponse, LoginResponseBean::class.java)
        setupUI()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(CallViewModel::class.java)
    }

    private fun setupUI() {

        binding.callHistoryrecyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter starts empty; retrieveList fills it after each successful page.
        adapter = AstrologerChatAdapter(arrayListOf())
        binding.callHistoryrecyclerView.adapter = adapter
        // Tapping a row opens that expert's profile and passes "career" as the chat category.
        adapter.onItemClick = {
            val intent = Intent(activity, ProfileViewActivity::class.java)
            intent.putExtra("PROFILE_DATA", it)
            intent.putExtra("chat_category", "career")
            startActivity(intent)
        }
        adapter.onChatNowClick = {
            Log.e("HealthFragment", "Chat Now")
            // Stops repeated status requests while one is pending. The button is re-enabled on low
            // funds, on a busy expert, on a failed request, or after opening the chat.
            adapter.disableButton = true
            binding.llProgressBar.visibility = View.VISIBLE
            astrologerStatusObserver(
                it.sk,
                "chat",
                it,
                obj.login_detail.user_id
            )
        }
    }

    /**
     * Each call makes a new LiveData and observer, so every page request is observed on its own
     * until the view is destroyed.
     */
    private fun astrologersListObserver(astrologerListRequestBean: AstrologerListRequestBean) {
        activity?.let {
            // The view is the lifecycle owner here, so each observer is removed when the view
            // is destroyed.
            viewModel.getAstrologers(astrologerListRequestBean).observe(viewLifecycleOwner, Observer {

                it?.let { resource ->
                    when (resource.status) {

                        // A success hides both loaders; an empty response body hides them and
                        // changes nothing else.
                        Status.SUCCESS -> {
                            binding.callHistoryrecyclerView.visibility = View.VISIBLE
                            binding.llProgressBar.visibility = View.GONE
                            binding.chatProgressBar.visibility = View.GONE
                            resource.data?.let {
                                retrieveList(it)
                            }
                        }
                        // Clearing the flag lets the next scroll broadcast retry the same request,
                        // since astrologerListRequestBean is still the same.
                        Status.ERROR -> {
                            isBottomChatCalled = false
                            binding.callHistoryrecyclerView.visibility = View.VISIBLE
                            binding.llProgressBar.visibility = View.GONE
                            binding.chatProgressBar.visibility = View.GONE
                        }

                        Status.LOADING -> {
                            // The loading text is hidden on every loading state; only the spinner
                            // is shown.
                            requireView().findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE


                            // Follow-up pages show the small bottom loader instead of the full-screen one
                            if (isSecondCall) {
                                binding.chatProgressBar.visibility = View.VISIBLE

                            } else {
                                binding.llProgressBar.visibility = View.VISIBLE

                            }

                        }
                    }
                }

            })
        }
    }

    /**
     * Adds one response page to the list, then either gets ready for the next page or marks the
     * list as finished.
     */
    private fun retrieveList(astrologerListResponseBean: AstrologerListResponseBean) {

        /**
         * An empty page means there are no astrologers to show
         */

        if (astrologerListResponseBean.data.size == 0 && !isSecondCall) {

            binding.txtNoData.visibility = View.VISIBLE
            binding.callHistoryrecyclerView.visibility = View.GONE
        } else {

            if (::astrologersListMain.isInitialized) {
                // += on a read-only List creates a new list with the current items followed by the
                // page's items.
                astrologersListMain += astrologerListResponseBean.data
            } else {
                astrologersListMain = astrologerListResponseBean.data
            }



            binding.txtNoData.visibility = View.GONE
            binding.callHistoryrecyclerView.visibility = View.VISIBLE
            // The adapter is given the whole gathered list, not just the new page.
            adapter.addAstrologers(astrologersListMain)
            adapter.notifyDataSetChanged()


            // A last evaluated key means more pages are available; prepare the request for the next one
            if (astrologerListResponseBean.lastEvaluatedKey != null) {
                isSecondCall = true

                val obj  = AstrologerListRequestBean.lastEvaluatedKeyAstrologer()
                obj.pk = astrologerListResponseBean.lastEvaluatedKey!!.pk
                obj.sk= astrologerListResponseBean.lastEvaluatedKey!!.sk
                obj.user_status= astrologerListResponseBean.lastEvaluatedKey!!.user_status
                astrologerListRequestBean = AstrologerListRequestBean("astrologer",
                    "career",
                    "10",
                    "chat",
                    obj)
                Log.i("scroll_tag_chat" , "Astrologer request bean -----------${astrologerListRequestBean}")
                // Clearing the flag lets the next bottom-scroll broadcast fetch the page that was
                // just prepared.
                isBottomChatCalled = false
                binding.chatProgressBar.visibility = View.VISIBLE


            }else{
                // With no key this is the last page, so the flag stays set and scroll broadcasts
                // are ignored until onResume starts again.
                isBottomChatCalled = true

                Log.i("scroll_tag_chat" , "is last call--------------------")
            }

        }
    }


    /**
     * Login data is read again from prefs, so it includes any wallet amount that astrologerStatus
     * just saved.
     */
    private fun redirectToTwilioChat(astrologerData: AstrologerData) {
        val obj = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)

        // Channel name is the expert's sk, an underscore, then the user id; for example, sk "A1"
        // and user "U9" give "A1_U9".
        val channelName = "${astrologerData.sk}_${obj.login_detail.user_id}"
        val intent = Intent(activity, TwilioChatActivity::class.java)
        intent.putExtra("channel_name", (channelName))
        intent.putExtra("astrologer_email", (astrologerData.email))
        intent.putExtra("astrologer_id", (astrologerData.sk))
        intent.putExtra("last_time_stamp", (astrologerData.updatedAt))
        intent.putExtra("chat_rate", "${astrologerData.chat_rate}")
        intent.putExtra("full_name", "${astrologerData.full_name}")
        intent.putExtra("profile_image", "${astrologerData.profile_image}")
        intent.putExtra("chat_category", "career")
        startActivity(intent)

        // Turns Chat Now back on after the chat screen is launched, so the list works again when
        // the user comes back.
        adapter.disableButton = false
    }

    /**
     * Asks for the expert's current status for the given interaction type and passes the response
     * to astrologerStatus; only a failure re-enables the button here.
     */
    private fun astrologerStatusObserver(
        astrologer_id: String,
        type: String,
        astrologerData: AstrologerData,
        customer_id: String
    ) {


        activity?.let {
            viewModel.astrologerStatusRequest(astrologer_id, type, customer_id).observe(viewLifecycleOwner,
                Observer {

                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                // Hides the same full-screen loader as binding.llProgressBar,
                                // found by id instead of through the binding.
                                requireView().findViewById<View>(R.id.llProgressBar).visibility = View.GONE

                                resource.data?.let {
                                    astrologerStatus(it,astrologerData)

                                }
                            }
                            Status.ERROR -> {
                                binding.llProgressBar.visibility = View.GONE
                                adapter.disableButton = false
                            }

                            Status.LOADING -> {
                                binding.llProgressBar.visibility = View.VISIBLE
                            }
                        }
                    }

                })
        }

    }

    /**
     * Works out the usable balance, saves it to prefs, then opens the chat only if the balance is
     * enough, the expert is online for chat and the expert is not busy.
     */
    private fun astrologerStatus(
        astrologerStatusReponseBean: AstrologerStatusReponseBean,
        astrologerData: AstrologerData
    ) {


        // Balance is wallet_amount plus credits, both strings turned into floats; for example,
        // "50" and "5" give 55.0.
        val wallet =
            astrologerStatusReponseBean.customer_details.wallet_amount.toFloat() + astrologerStatusReponseBean.customer_details.credits.toFloat()
        obj.data.wallet_amount = wallet.toString()
        prefs.loginResponse = Gson().toJson(obj)
        // The balance must cover at least three units of the expert's chat rate
        if (wallet.toInt() < astrologerData.chat_rate.toInt() * 3) {
            adapter.disableButton = false
            showFundsAlert()
        } else {

            // Only the first entry of astrologer_data is checked, and online status is compared as
            // the string "true".
            if (astrologerStatusReponseBean.astrologer_data[0].is_online_chat == "true") {
                if (!astrologerStatusReponseBean.astrologer_data[0].is_busy) {
                    // The analytics properties record the balance and the expert's rate for the
                    // chat-click event sent just before the chat opens.
                    val props = listOfNotNull(
                        Pair("Balance",wallet.toString()),
                        Pair("Expert Rate",astrologerStatusReponseBean.astrologer_data[0].chat_rate),
                    ).toMap()
                    Utility.mixpanel.trackMap("Chat Button Clicked on Home Call Page", props)
                    redirectToTwilioChat(astrologerData)

                } else {
                    // A busy expert gets a dialog instead of a chat; showAlert re-enables the
                    // button.
                    showAlert()

                }
            } else {
                adapter.disableButton = false
                Toast.makeText(context, "Expert is not available right now", Toast.LENGTH_SHORT)
                    .show()
            }

        }
    }


    /**
     * Starts each visit from scratch: scrolls to the top, empties the gathered list, registers the
     * scroll receiver and requests the first page again.
     */
    override fun onResume() {
        super.onResume()
        Log.v("scroll_tag_chat", " Business chat On Resume  called")
        requireView().findViewById<NestedScrollView>(R.id.businessNestedScroll).scrollTo(0, 0)

        if (::astrologersListMain.isInitialized) {
            astrologersListMain = arrayListOf()
        }

        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(onScrollReceiver, IntentFilter("ACTION_SCROLL"))


        }
        binding.callHistoryrecyclerView.visibility = View.GONE
        isSecondCall = false
        // Scroll broadcasts are blocked until the first page's response clears the flag in
        // retrieveList, or an error does.
        isBottomChatCalled = true
        astrologerListRequestBean = AstrologerListRequestBean("astrologer",
            "career",
            "10",
            "chat")
        astrologersListObserver(astrologerListRequestBean)


    }

    /**
     * Unregisters the receiver registered in onResume, so broadcasts while paused do not start
     * page loads.
     */
    override fun onPause() {
        super.onPause()
        Log.v("scroll_tag_chat", " Career chat On Pause  called")
        isBottomChatCalled = false
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(onScrollReceiver) }

    }

    /**
     * Factory that stores its two strings in the arguments, which onCreate reads back.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CareerChatFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CareerChatFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Shows the expert-busy dialog
     */
    fun showAlert() {
        // Re-enables Chat Now before the dialog shows, so the user can try another expert.
        adapter.disableButton = false
        val singleButtonDialogFragment =
            SingleButtonDialogFragment.newInstance(
                "Expert is busy!",
                "Expert is busy with another client please try again after some time."
            )
        singleButtonDialogFragment.txtOkay = { System.out.println("Clicked Okay in Support popup") }

        // Any fragment already tagged ProfileFragment.TAG is removed in the same transaction, so
        // only one popup with that tag is shown. If fragmentManager is null, no dialog appears.
        val transaction = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null) {
            transaction?.remove(prev)
        }
        transaction?.addToBackStack(null)
        transaction?.let { singleButtonDialogFragment.show(it, ProfileFragment.TAG) }

    }

    /**
     * Asks the user to recharge the wallet
     */
    private fun showFundsAlert() {

        val userConfirmationDialogFragment =
            HoroscopeDialogFragment.newInstance(
                "Insufficient-Funds",
                "Please recharge to continue communicating with the expert",
                "Recharge"
            )
        // Recharge opens the wallet screen; dismissing only prints a log line.
        userConfirmationDialogFragment.txtOkay = {
            val intent = Intent(activity, WalletViewActivity::class.java)
            startActivity(intent)
        }
        userConfirmationDialogFragment.txtDismiss = { System.out.println("User denied to update profile") }

        // Uses the same tag as showAlert, so the funds popup replaces any busy popup still
        // showing.
        val transaction = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null) {
            transaction?.remove(prev)
        }
        transaction?.addToBackStack(null)
        userConfirmationDialogFragment.show(transaction!!, ProfileFragment.TAG)

    }
}
