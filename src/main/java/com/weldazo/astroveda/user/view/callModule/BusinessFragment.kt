/*
 * One tab of the call screen. It lists "business" astrologers ten per page and starts a call after
 * a status check. onResume resets the paging state, registers a local receiver for "ACTION_SCROLL"
 * and requests the first page. Each broadcast that CallFragment sends at the end of the list then
 * fetches astrologerListRequestBean, which retrieveList advances with the response's cursor. The
 * top-level isBottomCallCalled, shared with CallFragment and the other tabs, keeps one page
 * request in flight and stops requests after the last page. A call tap runs
 * astrologerStatusObserver and then astrologerStatus, which stores the fresh balance and either
 * shows a dialog or starts TwilioCallActivity.
 */
package com.weldazo.astroveda.user.view.callModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import com.weldazo.astroveda.user.view.SingleButtonDialogFragment
import com.weldazo.astroveda.user.view.callModule.twilio.TwilioCallActivity
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.view.profileModule.ProfileViewActivity
import com.weldazo.astroveda.user.view.profileModule.WalletViewActivity
import com.weldazo.astroveda.user.viewModel.CallViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility

import java.io.Serializable

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class BusinessFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onCreateView; every later lifecycle method here reads it.
     */
    lateinit var binding: FragmentCallAstrologersListBinding
    private lateinit var viewModel: CallViewModel
    private lateinit var adapter: AstrologerCallAdapter
    lateinit var layoutManager : LinearLayoutManager
    /**
     * Holds the pages received since the last onResume, joined in order; the adapter is always
     * handed the whole list.
     */
    lateinit var astrologersListMain: List<AstrologerData>
    val lastEvaluatedKey = JsonObject()
    var isBottomCalled = false
    /**
     * True after a page that carries a cursor; LOADING then shows chatProgressBar instead of
     * llProgressBar.
     */
    var isSecondCall = false
    val prefs: Prefs by lazy {
        Prefs(MainApplication.getInstance())
    }
    /**
     * Parsed from prefs.loginResponse in onViewCreated. It gives the user id for status requests
     * and receives the refreshed balance in astrologerStatus.
     */
    lateinit var obj: LoginResponseBean
    /**
     * The next page to request. onResume sets it to the first page, and retrieveList replaces it
     * with the cursor of each response that has one.
     */
    lateinit var astrologerListRequestBean: AstrologerListRequestBean

    /**
     * Registered only between onResume and onPause, so a broadcast reaches this tab only while it
     * is the resumed page.
     */
    private val onScrollReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            Log.i("scroll_tag_chat", "business call fragment----------- BOTTOM SCROLL")
            // The shared flag is true while a page is loading, after the last page, and from
            // onResume until the first page arrives; broadcasts in those states are ignored.
            if (isBottomCallCalled) return
            // Set before the request so that further broadcasts during the load are dropped;
            // retrieveList or the ERROR branch clears it again.
            isBottomCallCalled = true
            Log.i("scroll_tag_chat", "second call initiatedddddddd")
            astrologersListObserver(astrologerListRequestBean)

        }
    }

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
        binding  = DataBindingUtil.inflate(inflater, R.layout.fragment_call_astrologers_list, container, false)
        // Logged each time the view is created, tagged with the area "Business".
        Utility.updateMixPanel("Area of Interest selected in Home (Call)", "Area of Interest", "Business")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()

        // Must run before the list can be tapped, because onCallNowClick reads
        // obj.login_detail.user_id.
        obj = Gson().fromJson<LoginResponseBean>(prefs.loginResponse, LoginResponseBean::class.java)

        setupUI()
    }
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(CallViewModel::class.java)

        // Fires when a downward scroll reaches the last child's height minus the view's height;
        // for example, 2400 px of content in a 1600 px view crosses at 800. Here it logs and sets
        // isBottomCalled.
        binding.businessNestedScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {

            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                Log.i("scroll_tag",scrollY.toString())
                if (v.getChildAt(v.childCount-1) != null && scrollY >=(v.getChildAt(v.childCount-1).measuredHeight - v.measuredHeight) && scrollY > oldScrollY) {
                    if(!isBottomCalled) {
                        isBottomCalled = true
                        Log.i("scroll_tag", "BOTTOM SCROLL")
                    }
                }
            }
        })

    }

    private fun setupUI() {
        layoutManager = LinearLayoutManager(activity)
        binding.callHistoryrecyclerView.layoutManager = layoutManager
        adapter =
            AstrologerCallAdapter(arrayListOf())
        binding.callHistoryrecyclerView.adapter = adapter
        // Profile taps open ProfileViewActivity with the row's data and chat_category "business".
        adapter.onItemClick = {
            val intent = Intent(activity, ProfileViewActivity::class.java)
            intent.putExtra("PROFILE_DATA", it)
            intent.putExtra("chat_category", "business")
            startActivity(intent)
        }
        // onCallNowClick also shows the full loader before the status request starts, and
        // astrologerStatusObserver hides it on SUCCESS or ERROR.
        adapter.onCallNowClick = {
            // The call button is disabled before the status request so repeated taps don't start
            // parallel requests. The offline, busy, funds, call-started and failed-request paths
            // each re-enable it.
            adapter.disableButton = true
            binding.llProgressBar.visibility = View.VISIBLE
            astrologerStatusObserver(it.sk,"call", it, obj.login_detail.user_id)
        }
    }
    /**
     * Fetches the page the bean describes. SUCCESS hides both loaders and applies the page, ERROR
     * clears the shared flag so the next broadcast retries the same bean, and LOADING picks a
     * loader by isSecondCall.
     */
    private fun astrologersListObserver(requestBean: AstrologerListRequestBean) {
        activity?.let {
            // Each call adds a new observer bound to the fragment's view lifecycle.
            viewModel.getAstrologers(requestBean).observe(viewLifecycleOwner, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.callHistoryrecyclerView.visibility = View.VISIBLE
                            binding.llProgressBar.visibility = View.GONE
                            binding.chatProgressBar.visibility = View.GONE
                            resource.data?.let { retrieveList(it) }
                        }
                        Status.ERROR -> {
                            isBottomCallCalled = false
                            binding.callHistoryrecyclerView.visibility = View.VISIBLE
                            binding.llProgressBar.visibility = View.GONE
                            binding.chatProgressBar.visibility = View.GONE

                        }
                        Status.LOADING -> {
                            // The loader's caption is hidden for list loads. requireView() needs
                            // the view, which exists while this observer, bound to
                            // viewLifecycleOwner, is active.
                            requireView().findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE
                            if (isSecondCall){
                                binding.chatProgressBar.visibility = View.VISIBLE
                            } else{
                                binding.llProgressBar.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
        }

    }
    /**
     * Status request keyed by the astrologer's sk, "call" and the user id. SUCCESS passes the data
     * to astrologerStatus, and ERROR enables the call button again without showing a message.
     */
    private fun astrologerStatusObserver(astrologerId: String,type: String,astrologerData : AstrologerData,customerId: String) {
        activity?.let {
            viewModel.astrologerStatusRequest(astrologerId,type,customerId).observe(viewLifecycleOwner, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.llProgressBar.visibility = View.GONE
                            resource.data?.let { statusResponse -> astrologerStatus(statusResponse,astrologerData) }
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
     * Checks run in this order: funds first, then online state, then busy state; only
     * astrologer_data[0] is read.
     */
    private fun astrologerStatus(astrologerStatusReponseBean: AstrologerStatusReponseBean,astrologerData: AstrologerData) {
        var fDeductAmount = 0f
        // Wallet plus credits, where the !! requires credits to be present in the response. For
        // example, wallet "100" and credits "20.75" make 120.75.
        fDeductAmount =
            astrologerStatusReponseBean.customer_details.wallet_amount.toFloat() + (astrologerStatusReponseBean.customer_details.credits!!.toFloat())
        obj.data.wallet_amount = fDeductAmount.toString()
        // The cached login JSON receives the new balance before any branch runs, whichever dialog
        // or call follows.
        prefs.loginResponse =  Gson().toJson(obj)

        // The balance is truncated and compared with three times the rate. 120.75 becomes 120, and
        // a call_rate of "40" needs 120, so this balance passes, while 119.99 would become 119 and
        // fail.
        if(fDeductAmount.toInt() < (astrologerData.call_rate.toInt() * 3)){
            adapter.disableButton = false
            showFundsAlert()
        }
        else{
            // Only the exact string "true" counts as online.
            if(astrologerStatusReponseBean.astrologer_data[0].is_online_call=="true"){
                if(!astrologerStatusReponseBean.astrologer_data[0].is_busy) {

                    // Both events carry the balance as text and the rate from the status response;
                    // the second adds "From" set to "home".
                    Utility.mixpanel.trackMap("Call Button Clicked on Home Call Page",
                        listOfNotNull("Balance" to fDeductAmount.toString(),
                            "Expert Rate" to astrologerStatusReponseBean.astrologer_data[0].call_rate).toMap())
                    Utility.mixpanel.trackMap("Call Initiated by User",
                        listOfNotNull("From" to "home",
                            "Balance" to fDeductAmount.toString(),
                            "Expert Rate" to astrologerStatusReponseBean.astrologer_data[0].call_rate).toMap())

                    // lastSelected is set to "business" before the call activity starts.
                    prefs.lastSelected = "business"

                    // The call screen gets the row's data and OUTGOING_CALL true, and the buttons
                    // are released as soon as the launch has been requested.
                    val intent = Intent(activity, TwilioCallActivity::class.java)
                    intent.putExtra("PROFILE_DATA", astrologerData)
                    intent.putExtra("OUTGOING_CALL", true)
                    startActivity(intent)
                    adapter.disableButton = false
                }
                else{
                    // expertBusyAlert enables the call button itself.
                    expertBusyAlert()
                }
            }else{
                // showAlert enables the call button itself.
                showAlert()
            }
        }
    }

    /**
     * Applies one page. The empty state appears only for an empty first page; any other page
     * updates the list and the cursor state.
     */
    private fun retrieveList(astrologerListResponseBean: AstrologerListResponseBean) {
        if(astrologerListResponseBean.data.size == 0 && !isSecondCall) {
            binding.txtNoData.visibility = View.VISIBLE
            binding.callHistoryrecyclerView.visibility = View.GONE
        }
        else{
            // Appends whenever a list exists. After onResume the list is empty, so a first page of
            // 10 gives 10 rows and the next page gives 20.
            if(::astrologersListMain.isInitialized) {
                astrologersListMain = astrologersListMain + astrologerListResponseBean.data
            }
            else {
                astrologersListMain =
                    astrologerListResponseBean.data
            }
            binding.txtNoData.visibility = View.GONE
            binding.callHistoryrecyclerView.visibility = View.VISIBLE
            // The adapter copies the full list, and every row is rebound.
            adapter.addAstrologers(astrologersListMain)
            adapter.notifyDataSetChanged()

            // A cursor means more pages exist. isSecondCall switches later loads to the small
            // loader, and the shared flag is cleared so that CallFragment may broadcast again.
            if(astrologerListResponseBean.lastEvaluatedKey != null) {
                isSecondCall = true
                // Copies pk, sk and user_status from the response cursor into a fresh request key.
                val lastEvaluatedKey =
                    AstrologerListRequestBean.lastEvaluatedKeyAstrologer()
                lastEvaluatedKey.pk = astrologerListResponseBean.lastEvaluatedKey!!.pk
                lastEvaluatedKey.sk = astrologerListResponseBean.lastEvaluatedKey!!.sk
                lastEvaluatedKey.user_status =
                    astrologerListResponseBean.lastEvaluatedKey!!.user_status
                // Same parameters as the first-page request in onResume, plus the cursor; the next
                // accepted broadcast sends this bean.
                astrologerListRequestBean = AstrologerListRequestBean(
                    "astrologer",
                    "business",
                    "10",
                    "call",
                    lastEvaluatedKey
                )
                Log.i("scroll_tag_chat", "Astrologer request bean -----------$astrologerListRequestBean")
                isBottomCallCalled = false
                // The small loader stays at the foot of the list while more pages remain, until
                // the next result hides it.
                binding.chatProgressBar.visibility = View.VISIBLE
            }
            else{
                // With no cursor the shared flag stays true, so no broadcast is sent or accepted
                // until an ERROR, onPause or the next onResume changes it.
                isBottomCallCalled = true
                Log.i("scroll_tag_chat", "is last call--------------------")
            }
        }
    }
    /**
     * Offline dialog; it enables the call button again before showing.
     */
    fun showAlert() {
        adapter.disableButton = false
        val simpleAlert = SingleButtonDialogFragment.newInstance("Expert is Offline!","Expert is not available right now.").apply {

            txtOkay = {
                println("Clicked Okay in Support popup")
            }
        }
        // An earlier fragment under ProfileFragment.TAG is removed in the same transaction that
        // shows the new dialog, and the back stack entry means dismissing the dialog pops it.
        var ft = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && ft != null) {
            ft.remove(prev)
        }
        ft?.addToBackStack(null)
        ft?.let { simpleAlert.show(it, ProfileFragment.TAG) }
    }


    /**
     * Every return to this tab reloads from the first page, because the paging state and the
     * request bean are reset here.
     */
    override fun onResume() {
        super.onResume()
        // Emptied only if it was assigned before; retrieveList then appends the first page to an
        // empty list.
        if(::astrologersListMain.isInitialized) {
            astrologersListMain = arrayListOf()
        }
        isSecondCall = false
        // Blocks scroll broadcasts until the first page decides whether more pages exist.
        isBottomCallCalled = true
        Log.v("scroll_tag_chat"," Business call On Resume  called")
        context?.let { LocalBroadcastManager.getInstance(it).registerReceiver(onScrollReceiver,
            IntentFilter("ACTION_SCROLL")
        ) }
        // The list stays hidden until the first page's SUCCESS or ERROR shows it again.
        binding.callHistoryrecyclerView.visibility = View.GONE
        // No cursor is passed, so this asks for the first page.
        astrologerListRequestBean = AstrologerListRequestBean(
            "astrologer",
            "business",
            "10",
            "call"
        )
        // onResume runs after onViewCreated, so the adapter and obj are ready by the time this
        // result arrives.
        astrologersListObserver(astrologerListRequestBean)
    }
    override fun onPause() {
        super.onPause()
        Log.v("scroll_tag_chat"," Business call On Pause  called")
        // Clears the shared flag; whichever tab resumes next sets it again in its own onResume.
        isBottomCallCalled = false
        // Unregistered here, so a paused tab no longer answers ACTION_SCROLL.
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(onScrollReceiver) }
    }
    /**
     * Recharge dialog: confirming opens WalletViewActivity, and dismissing only prints to the
     * console.
     */
    private fun showFundsAlert() {
        val simpleAlert = HoroscopeDialogFragment.newInstance("Insufficient-Funds","Please recharge to continue communicating with the expert","Recharge").apply {
            txtOkay = {
                var intent = Intent(activity, WalletViewActivity::class.java)
                startActivity(intent)
            }
            txtDismiss = {
                println("User denied to update profile")
            }
        }
        var ft = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && ft != null) {
            ft.remove(prev)
        }
        ft?.addToBackStack(null)
        // The !! requires a fragment manager here, while the other dialogs skip showing when none
        // is present.
        simpleAlert.show(ft!!, ProfileFragment.TAG)
    }
    /**
     * Busy dialog; it enables the call button again before showing.
     */
    fun expertBusyAlert() {
        adapter.disableButton = false
        val simpleAlert = SingleButtonDialogFragment.newInstance("Expert is busy!","Expert is busy with another client please try again after some time.").apply {

            txtOkay = {
                println("Clicked Okay in Support popup")
            }
        }
        var ft = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && ft != null) {
            ft.remove(prev)
        }
        ft?.addToBackStack(null)
        ft?.let { simpleAlert.show(it, ProfileFragment.TAG) }
    }
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BusinessFragment().apply {
                // Stored under "param1" and "param2", the keys onCreate reads.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
