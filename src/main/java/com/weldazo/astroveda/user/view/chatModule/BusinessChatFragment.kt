/*
 * Shows a paged list of business-category astrologers for chat, and starts a chat with one after
 * checking their status and the user's balance. Each onResume resets the paging state and requests
 * a first page of ten. retrieveList appends each page and puts the next page key into
 * astrologerListRequestBean. A local "ACTION_SCROLL" broadcast, heard only between onResume and
 * onPause, then sends that request unless isBottomChatCalled is set. A chat tap runs a status
 * request whose result saves the new wallet total to Prefs, then opens the funds dialog, the busy
 * dialog, a toast or TwilioChatActivity.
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
import androidx.fragment.app.FragmentTransaction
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

class BusinessChatFragment : Fragment() {
    /**
     * Filled in onCreate from the arguments bundle that newInstance builds.
     */
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var viewModel: CallViewModel
    lateinit var binding: FragmentCallAstrologersListBinding
    private lateinit var adapter: AstrologerChatAdapter
    /**
     * Created on first access, against the application instance rather than this fragment's
     * context.
     */
    val prefs: Prefs by lazy { Prefs(MainApplication.getInstance()) }

    /**
     * Parsed from the saved login JSON in onViewCreated; astrologerStatus writes the new wallet
     * total into it and saves it back to Prefs.
     */
    lateinit var obj: LoginResponseBean
    /**
     * Request for the next page: onResume sets a first-page request, retrieveList replaces it with
     * one that carries the last evaluated key, and the scroll receiver sends it.
     */
    lateinit var astrologerListRequestBean: AstrologerListRequestBean
    /**
     * Set once a page returns a last evaluated key; it picks the small bottom spinner over the
     * full-screen one and keeps an empty later page from showing the no-data text. onResume clears
     * it.
     */
    var isSecondCall: Boolean = false
    val lastEvaluatedKey = JsonObject()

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
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_call_astrologers_list,
                container,
                false
        )
        // Logs the analytics event each time the view is inflated, not each time the fragment
        // comes back into view.
        Utility.updateMixPanel("Area of Interest selected in Home (Chat)","Area of Interest","Business")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        val gson = Gson()
        // obj must be set here before any chat tap, because onChatNowClick reads its
        // login_detail.user_id.
        obj = gson.fromJson(prefs?.loginResponse, LoginResponseBean::class.java)

        setupUI()
    }

    private fun setupViewModel() {
        // The ViewModel is scoped to this fragment, so it outlives view recreation, and it is
        // built on the shared Retrofit service.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(CallViewModel::class.java)
    }


    private fun setupUI() {
        binding.callHistoryrecyclerView.layoutManager = LinearLayoutManager(activity)
        // Starts empty; retrieveList hands it the whole accumulated list after each page.
        adapter = AstrologerChatAdapter(ArrayList())
        binding.callHistoryrecyclerView.adapter = adapter

        // Opens the astrologer's profile and passes the chat category so that screen knows where
        // it was opened from.
        adapter.onItemClick = {
            val intent = Intent(activity, ProfileViewActivity::class.java)
            intent.putExtra("PROFILE_DATA", it)
            intent.putExtra("chat_category", "business")
            startActivity(intent)
        }

        adapter.onChatNowClick = {
            // Blocks further chat taps while a status request is in flight. showAlert,
            // showFundsAlert's caller, a failed request and redirectToTwilioChat set it back to
            // false.
            adapter.disableButton = true
            binding.llProgressBar.visibility = View.VISIBLE
            astrologerStatusObserver(it.sk, "chat", it, obj.login_detail.user_id)
        }
    }

    /**
     * Requests one page and reacts to each status of the returned data, observed with the view's
     * lifecycle so that updates stop once the view is destroyed.
     */
    private fun astrologersListObserver(astrologerListRequestBean: AstrologerListRequestBean) {

        viewLifecycleOwner.let { owner ->
            viewModel.getAstrologers(astrologerListRequestBean).observe(owner,
                Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                binding.callHistoryrecyclerView.visibility = View.VISIBLE
                                binding.llProgressBar.visibility = View.GONE
                                binding.chatProgressBar.visibility = View.GONE
                                resource.data?.let {
                                    retrieveList(it)
                                }
                            }
                            Status.ERROR -> {
                                // Clears the paging lock on failure, so the next bottom-scroll
                                // broadcast retries the same request.
                                isBottomChatCalled = false
                                binding.callHistoryrecyclerView.visibility = View.VISIBLE
                                binding.llProgressBar.visibility = View.GONE
                                binding.chatProgressBar.visibility = View.GONE
                            }
                            Status.LOADING -> {
                                requireView().findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE

                                // A later page shows only the bottom spinner, so the list already
                                // shown stays visible.
                                if(isSecondCall){
                                    binding.chatProgressBar.visibility = View.VISIBLE
                                }else {
                                    binding.llProgressBar.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * All pages received since the last onResume; it is lateinit, so the isInitialized checks
     * decide between starting the list and extending it.
     */
    lateinit var astrologersListMain: List<AstrologerData>

    /**
     * Merges a page into the shown list and sets up the request for the page after it, or locks
     * paging when none is left.
     */
    private fun retrieveList(astrologerListResponseBean: AstrologerListResponseBean){
        // Only an empty first page shows the no-data text; an empty later page falls through and
        // sends the same accumulated list again.
        if(astrologerListResponseBean.data.size == 0 && !isSecondCall){
            binding.txtNoData.visibility = View.VISIBLE
            binding.callHistoryrecyclerView.visibility = View.GONE
        }else {
            if(this::astrologersListMain.isInitialized){
                // Builds a new joined list: 10 held plus 10 new gives 20, and the whole list goes
                // to the adapter.
                astrologersListMain = astrologersListMain + astrologerListResponseBean.data
            }else {
                astrologersListMain= astrologerListResponseBean.data
            }

            binding.txtNoData.visibility = View.GONE
            binding.callHistoryrecyclerView.visibility = View.VISIBLE
            adapter.addAstrologers(astrologersListMain)
            adapter.notifyDataSetChanged()

            // A key means more pages remain, so the next request carries its pk, sk and
            // user_status and the lock is opened for the next scroll broadcast. No key sets the
            // lock, so later broadcasts do nothing until onResume.
            if(astrologerListResponseBean.lastEvaluatedKey != null){
                isSecondCall = true
                val astroObj = AstrologerListRequestBean.lastEvaluatedKeyAstrologer()
                astroObj.pk = astrologerListResponseBean.lastEvaluatedKey!!.pk
                astroObj.sk = astrologerListResponseBean.lastEvaluatedKey!!.sk
                astroObj.user_status = astrologerListResponseBean.lastEvaluatedKey!!.user_status
                astrologerListRequestBean = AstrologerListRequestBean("astrologer", "business", "10", "chat", astroObj)


                Log.i("scroll_tag_chat",
                        "Astrologer request bean -----------" + astrologerListRequestBean
                )
                isBottomChatCalled = false

                // The bottom spinner appears at once and stays until the next page result hides
                // it.
                binding.chatProgressBar.visibility = View.VISIBLE

            } else {
                isBottomChatCalled = true
                Log.i("scroll_tag_chat", "is last call--------------------")
            }
        }
    }

    private fun redirectToTwilioChat(astrologerData: AstrologerData){
        val gson = Gson()
        // Reads the login again from Prefs, so it sees the wallet total that astrologerStatus has
        // just saved.
        val obj = gson.fromJson(prefs.loginResponse,LoginResponseBean::class.java)
        // Joins the astrologer's sk and the user id: sk "A1" with user "U9" gives "A1_U9".
        val channel_name = astrologerData.sk+"_"+obj.login_detail.user_id
        val intent = Intent(activity, TwilioChatActivity::class.java)
        intent.putExtra("channel_name",channel_name)
        intent.putExtra("astrologer_email",astrologerData.email)
        intent.putExtra("astrologer_id",astrologerData.sk)
        intent.putExtra("last_time_stamp",astrologerData.updatedAt)
        // The "" + prefix turns each value into text; a null value becomes the text "null".
        intent.putExtra("chat_rate",""+astrologerData.chat_rate)
        intent.putExtra("full_name",""+astrologerData.full_name)
        intent.putExtra("profile_image",""+astrologerData.profile_image)
        intent.putExtra("chat_category","business")
        startActivity(intent)
        adapter.disableButton = false
    }

    /**
     * Asks for the astrologer's current status for the given type and customer. Success passes the
     * response to astrologerStatus; failure hides the spinner and re-enables the chat buttons.
     */
    private fun astrologerStatusObserver(
        astrologerId: String,
        type: String,
        astrologerData: AstrologerData,
        customerId: String
    ) {

        viewLifecycleOwner.let { owner ->
            viewModel.astrologerStatusRequest(astrologerId, type, customerId).observe(owner,
                Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                binding.llProgressBar.visibility = View.GONE
                                resource.data?.let { statusResponse ->

                                    astrologerStatus(statusResponse,astrologerData)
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

    private fun astrologerStatus(astrologerStatusReponseBean: AstrologerStatusReponseBean,astrologerData: AstrologerData) {
        // Usable balance is the wallet amount plus credits; both are parsed with toFloat, which
        // throws on text that is not a number.
        val credits =
            (astrologerStatusReponseBean.customer_details.wallet_amount.toFloat() + astrologerStatusReponseBean.customer_details.credits.toFloat())
        // Saves the combined balance as the wallet amount, so other screens that read the login
        // from Prefs see it.
        obj.data.wallet_amount = credits.toString()
        val prefs = prefs
        val gson = Gson()
        val json = gson.toJson(obj)
        prefs!!.loginResponse = json

        /*
        * Showing funds Pop up to user for 3 minutes charges
        */
        if (credits.toInt() < (astrologerData.chat_rate.toInt() * 3)) {

            adapter.disableButton = false
            showFundsAlert()
        } else {
            // Reads only the first astrologer entry, and the online flag is compared as the string
            // "true".
            if ((astrologerStatusReponseBean.astrologer_data[0].is_online_chat == "true")) {
                if(!astrologerStatusReponseBean.astrologer_data[0].is_busy) {
                    val p = mapOf("Balance" to "$credits", "Expert Rate" to "${astrologerStatusReponseBean.astrologer_data[0].chat_rate}")
                    // Records the balance and rate with the chat click before the chat screen
                    // opens.
                    Utility.mixpanel.trackMap("Chat Button Clicked on Home Call Page",p)
                    redirectToTwilioChat(astrologerData!!)
                }else {
                    showAlert()
                }
            } else {
                // The astrologer is offline: the button is re-enabled here, because no dialog or
                // screen follows.
                adapter.disableButton = false
                Toast.makeText(
                    context, "Expert is not available right now",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    /**
     * Each return to this screen scrolls to the top and drops the old list. It resets paging,
     * listens for bottom-scroll broadcasts and requests the first page again.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<NestedScrollView>(R.id.businessNestedScroll).scrollTo(0,0)
        if(this::astrologersListMain.isInitialized){
            // Starts over with an empty list, so the first page is not appended to what was shown
            // before.
            astrologersListMain = ArrayList()
        }
        isSecondCall = false
        // Locks paging until the first page returns, so a scroll broadcast cannot send a stale
        // request in the meantime.
        isBottomChatCalled = true
        Log.v("scroll_tag_chat", " Business chat On Resume  called")
        context?.let {
            // Registered here and removed in onPause, so scroll broadcasts reach only a visible
            // fragment.
            LocalBroadcastManager.getInstance(it)
                    .registerReceiver(onScrollReceiver, IntentFilter("ACTION_SCROLL"))
        }

        binding.callHistoryrecyclerView.visibility= View.GONE
        // Built without a last key, which asks for the first page.
        astrologerListRequestBean = AstrologerListRequestBean("astrologer", "business", "10", "chat")
        astrologersListObserver(astrologerListRequestBean)
    }

    override fun onPause() {
        super.onPause()
          Log.v("scroll_tag_chat", " Business chat On Pause  called")
        // The receiver is removed below, so this value matters only until onResume sets the lock
        // again.
        isBottomChatCalled = false
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(onScrollReceiver)
        }
    }

    /**
     * Loads the next page on each "ACTION_SCROLL" broadcast. Setting isBottomChatCalled first
     * drops repeat broadcasts until retrieveList or an error clears it.
     */
    private val onScrollReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("scroll_tag_chat","business chat fragment" + "----------- BOTTOM SCROLL")
            if (isBottomChatCalled) return
            isBottomChatCalled = true
                Log.i("scroll_tag_chat","second call initiatedddddddd")
                astrologersListObserver(astrologerListRequestBean)

        }
    }

    /**
     * Shows the busy dialog and re-enables the chat buttons. If the fragment has no manager, ft is
     * null and nothing is shown.
     */
    fun showAlert() {
        adapter.disableButton = false
        val supportPopupFragment = SingleButtonDialogFragment.newInstance("Expert is busy!","Expert is busy with another client please try again after some time.")
        supportPopupFragment.txtOkay = {
            println("Clicked Okay in Support popup")
        }
        val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
        // Removes any dialog already shown under the same tag in this transaction, so two dialogs
        // do not stack.
        val prev: Fragment? = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && ft != null) {
            ft.remove(prev)
        }
        ft?.addToBackStack(null)
        ft?.let {
            supportPopupFragment.show(it, ProfileFragment.TAG)
        }
    }

    /**
     * Shows the insufficient-funds dialog; its Recharge button opens WalletViewActivity, and
     * dismissing it only prints a line.
     */
    private fun showFundsAlert() {
        val fragment =
            HoroscopeDialogFragment.newInstance("Insufficient-Funds", "Please recharge to continue communicating with the expert", "Recharge")
        fragment.txtOkay = {
            val intent = Intent(activity, WalletViewActivity::class.java)
            startActivity(intent)
        }
        fragment.txtDismiss = {
            println("User denied to update profile")
        }
        val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
        val prev: Fragment? = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && ft != null) {
            ft.remove(prev)
        }
        ft?.addToBackStack(null)
        // Uses the same tag as showAlert, so either dialog replaces the other.
        fragment.show(ft!!, ProfileFragment.TAG)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BusinessChatFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
