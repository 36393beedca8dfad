/*
 * The Marriage tab of the call screen, listing "marriage" astrologers ten per page and letting the
 * user call one. onResume clears the list and paging state, registers for the local
 * "ACTION_SCROLL" broadcast and fetches the first page. Each accepted broadcast fetches
 * astrologerListRequestBean, and retrieveList appends the page and moves the bean on to the
 * response's cursor. The shared top-level isBottomCallCalled keeps one page load in flight and
 * stops loads after the last page. A call tap runs a status check whose result astrologerStatus
 * turns into a dialog or a TwilioCallActivity launch, after saving the refreshed balance.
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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
import com.weldazo.astroveda.user.view.callModule.twilio.TwilioCallActivity
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.view.profileModule.ProfileViewActivity
import com.weldazo.astroveda.user.view.profileModule.WalletViewActivity
import com.weldazo.astroveda.user.viewModel.CallViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MarriageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onCreateView and read by every later lifecycle method.
     */
    lateinit var binding: FragmentCallAstrologersListBinding
    private lateinit var viewModel: CallViewModel
    /**
     * Built in setupUI; its disableButton flag holds every row's call button during a status
     * check.
     */
    private lateinit var adapter: AstrologerCallAdapter

    /**
     * True once a page came with a cursor; LOADING then shows the small chatProgressBar.
     */
    var isSecondCall = false
    /**
     * Pages received since the last onResume, joined; the adapter always gets the whole list.
     */
    lateinit var astrologersListMain: List<AstrologerData>
    /**
     * The next page to load. onResume sets the first page, and retrieveList replaces it with each
     * new cursor.
     */
    lateinit var astrologerListRequestBean: AstrologerListRequestBean
    lateinit var layoutManager: LinearLayoutManager
    val lastEvaluatedKey = JsonObject()
    /**
     * Created on first use; this class stores loginResponse and lastSelected through it.
     */
    val prefs: Prefs by lazy {
        Prefs(MainApplication.instance)
    }
    /**
     * Parsed from the stored login JSON in onViewCreated; it gives the user id and holds the
     * balance that astrologerStatus refreshes.
     */
    lateinit var obj: LoginResponseBean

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
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_call_astrologers_list, container, false
        )
        // Logged whenever the view is created, tagged with the area "Marriage".
        Utility.updateMixPanel(
            "Area of Interest selected in Home (Call)",
            "Area of Interest",
            "Marriage"
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        val gson = Gson()
        // Parsed before setupUI, because the call callback reads obj.login_detail.user_id.
        obj = gson.fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        setupUI()
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so its requests share one CallViewModel.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(CallViewModel::class.java)
    }

    private fun setupUI() {
        layoutManager = LinearLayoutManager(activity)
        binding.callHistoryrecyclerView.layoutManager = layoutManager
        adapter = AstrologerCallAdapter(arrayListOf())
        binding.callHistoryrecyclerView.adapter = adapter
        // Profile taps open ProfileViewActivity with the row's data and chat_category "marriage".
        adapter.onItemClick = {
            val intent = Intent(activity, ProfileViewActivity::class.java).apply {
                putExtra("PROFILE_DATA", it)
                putExtra("chat_category", "marriage")
            }
            startActivity(intent)
        }
        adapter.onCallNowClick = {
            // This blocks repeated call taps while the status request is in flight. The funds,
            // busy and offline paths, a failed request and the successful call launch set it back
            // to false.
            adapter.disableButton = true
            binding.llProgressBar.visibility = View.VISIBLE
            astrologerStatusObserver(it.sk, "call", it, obj.login_detail.user_id)
        }
    }


    /**
     * Loads the page the bean describes. SUCCESS applies it, ERROR clears the shared flag so the
     * next broadcast retries the same bean, and LOADING chooses a loader.
     */
    private fun astrologersListObserver(astrologerListRequestBean: AstrologerListRequestBean) {
        activity?.let {
            // The observers are bound to the fragment view's lifecycle.
            viewModel.getAstrologers(astrologerListRequestBean).observe(viewLifecycleOwner) {
                it?.let { resource ->
                    when (resource.status) {
                        // Both loaders are hidden before the page is applied.
                        Status.SUCCESS -> {
                            binding.callHistoryrecyclerView.visibility = View.VISIBLE
                            binding.llProgressBar.visibility = View.GONE
                            binding.chatProgressBar.visibility = View.GONE
                            resource.data?.let { listResponse ->
                                retrieveList(listResponse)
                            }
                        }
                        Status.ERROR -> {
                            isBottomCallCalled = false
                            binding.callHistoryrecyclerView.visibility = View.VISIBLE
                            binding.llProgressBar.visibility = View.GONE
                            binding.chatProgressBar.visibility = View.GONE
                        }
                        Status.LOADING -> {
                            // The loader's caption is hidden; the !! relies on the view existing,
                            // which holds while this view-bound observer is active.
                            view!!.findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE
                            // Follow-up pages show the small loader under the list instead of the
                            // full-screen one.
                            if (isSecondCall) {
                                binding.chatProgressBar.visibility = View.VISIBLE
                            } else {
                                binding.llProgressBar.visibility = View.VISIBLE
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Status check keyed by the astrologer's sk, "call" and the user id; SUCCESS hands the result
     * to astrologerStatus.
     */
    private fun astrologerStatusObserver(
        astrologer_id: String,
        type: String,
        astrologerData: AstrologerData,
        customer_id: String
    ) {
        activity?.let {
            viewModel.astrologerStatusRequest(astrologer_id, type, customer_id).observe(viewLifecycleOwner) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.llProgressBar.visibility = View.GONE
                            resource.data?.let { statusResponse ->
                                astrologerStatus(statusResponse, astrologerData)
                            }
                        }
                        Status.ERROR -> {
                            binding.llProgressBar.visibility = View.GONE
                            // A failed check only enables the call buttons again, without a
                            // message.
                            adapter.disableButton = false
                        }
                        Status.LOADING -> {
                            binding.llProgressBar.visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Checks run in this order: funds first, then online state, then busy state; only
     * astrologer_data[0] is read.
     */
    private fun astrologerStatus(
        astrologerStatusReponseBean: AstrologerStatusReponseBean,
        astrologerData: AstrologerData
    ) {
        // Wallet plus credits; for example, "90" and "0.5" give 90.5.
        val availableBalance = astrologerStatusReponseBean.customer_details.wallet_amount.toFloat() +
                astrologerStatusReponseBean.customer_details.credits.toFloat()
        obj.data.wallet_amount = availableBalance.toString()
        val gson = Gson()
        val updatedData = gson.toJson(obj)
        // The refreshed balance is written into the stored login JSON before any branch runs.
        prefs.loginResponse = updatedData
        // Truncated, 90.5 becomes 90; a call_rate of "30" needs 90 and passes, while "31" needs 93
        // and shows the funds dialog.
        if (availableBalance.toInt() < (astrologerData.call_rate.toInt() * 3)) {
            adapter.disableButton = false
            showFundsAlert()
        } else {
            // Only the exact text "true" counts as online.
            if (astrologerStatusReponseBean.astrologer_data[0].is_online_call.equals("true")) {
                if (!astrologerStatusReponseBean.astrologer_data[0].is_busy) {
                    // lastSelected is set to "marriage" before the call activity starts.
                    prefs.lastSelected = "marriage"
                    // Both events carry the balance as text and the rate from the status response;
                    // the second adds "From" set to "home".
                    val eventProperties: Map<String, String> = listOfNotNull(
                        "Balance" to availableBalance.toString(),
                        "Expert Rate" to astrologerStatusReponseBean.astrologer_data[0].call_rate,
                    ).toMap()
                    Utility.mixpanel.trackMap(
                        "Call Button Clicked on Home Call Page",
                        eventProperties
                    )
                    val eventProperties1: Map<String, String> = listOfNotNull(
                        "From" to "home",
                        "Balance" to availableBalance.toString(),
                        "Expert Rate" to astrologerStatusReponseBean.astrologer_data[0].call_rate,
                    ).toMap()
                    Utility.mixpanel.trackMap(
                        "Call Initiated by User",
                        eventProperties1
                    )
                    // The call screen receives the row's data and OUTGOING_CALL true.
                    val intent = Intent(activity, TwilioCallActivity::class.java).apply {
                        putExtra("PROFILE_DATA", astrologerData)
                        putExtra("OUTGOING_CALL", true)
                    }

                    startActivity(intent)
                    // The buttons are enabled again as soon as the launch has been requested.
                    adapter.disableButton = false

                } else {
                    // expertBusyAlert enables the buttons itself.
                    expertBusyAlert()
                }

            } else {
                showAlert()
            }
        }
    }

    /**
     * Applies one page. An empty first page shows the no-data text; any other page, even an empty
     * one, updates the list and the cursor state.
     */
    private fun retrieveList(astrologerListResponseBean: AstrologerListResponseBean) {
        if (astrologerListResponseBean.data.size == 0 && !isSecondCall) {
            binding.txtNoData.visibility = View.VISIBLE
            binding.callHistoryrecyclerView.visibility = View.GONE
        } else {
            // After onResume the list is empty, so a first page of 10 gives 10 rows and the next
            // gives 20.
            astrologersListMain =
                if (::astrologersListMain.isInitialized) astrologersListMain + astrologerListResponseBean.data else
                    astrologerListResponseBean.data
            binding.txtNoData.visibility = View.GONE
            binding.callHistoryrecyclerView.visibility = View.VISIBLE
            adapter.addAstrologers(astrologersListMain)
            // The adapter copies the whole list, and every row is rebound.
            adapter.notifyDataSetChanged()
            // A cursor means more pages: later loads use the small loader, and the shared flag is
            // cleared so CallFragment may broadcast again.
            if (astrologerListResponseBean.lastEvaluatedKey != null) {
                isSecondCall = true
                // pk, sk and user_status are copied from the response cursor into a fresh request
                // key.
                val lastEvaluatedKey =
                    AstrologerListRequestBean.lastEvaluatedKeyAstrologer().apply {
                        pk = astrologerListResponseBean.lastEvaluatedKey!!.pk
                        sk = astrologerListResponseBean.lastEvaluatedKey!!.sk
                        user_status = astrologerListResponseBean.lastEvaluatedKey!!.user_status
                    }
                // The named arguments show the fields: limit "10" is the page size, and
                // lastEvaluatedKey is the cursor the next accepted broadcast sends.
                astrologerListRequestBean = AstrologerListRequestBean(
                    apiType = "astrologer",
                    category = "marriage",
                    limit = "10",
                    for_type = "call",
                    lastEvaluatedKey = lastEvaluatedKey
                )
                Log.i("scroll_tag_chat", "Astrologer request bean -----------${astrologerListRequestBean}")
                isBottomCallCalled = false
                // The small loader stays at the foot of the list while more pages remain, until
                // the next result hides it.
                binding.chatProgressBar.visibility = View.VISIBLE

            } else {
                // With no cursor the flag stays true, so no further page loads until ERROR,
                // onPause or onResume changes it.
                isBottomCallCalled = true
                Log.i("scroll_tag_chat", "is last call--------------------")
            }
        }
    }

    fun showAlert() {
        // Offline dialog; the buttons are enabled again first.
        adapter.disableButton = false
        val dialog = SingleButtonDialogFragment.newInstance(
            title = "Expert is Offline!", description = "Expert is not available right now."
        )
        dialog.txtOkay = {
            println("Clicked Okay in Support popup")
        }
        val transaction = fragmentManager?.beginTransaction()
        // Any fragment under ProfileFragment.TAG is removed in the same transaction that shows the
        // dialog, and the back stack entry lets a dismissal pop it.
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && transaction != null) {
            transaction.remove(prev)
        }
        transaction?.addToBackStack(null)
        transaction?.let { dialog.show(it, ProfileFragment.TAG) }
    }

    // Loads the next page when the list is scrolled to the bottom
    private val onScrollReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("scroll_tag_chat", "marriage call fragment----------- BOTTOM SCROLL")
            // Ignored while a page is loading, after the last page, or before the first page has
            // arrived.
            if (isBottomCallCalled) return
            // Set before the request so that broadcasts during the load are dropped.
            isBottomCallCalled = true
            Log.i("scroll_tag_chat", "marriage call initiatedddddddd")
            astrologersListObserver(astrologerListRequestBean)
        }

    }


    /**
     * Each return to this tab restarts paging from the first page.
     */
    override fun onResume() {
        super.onResume()
        // Emptied only if assigned before, so the first page fills an empty list.
        if(::astrologersListMain.isInitialized){
            astrologersListMain = arrayListOf()
        }
        isSecondCall = false
        // Blocks broadcasts until the first page settles whether more pages exist.
        isBottomCallCalled = true
        Log.v("scroll_tag_chat", " marriage call On Resume  called")
        // Registered only while resumed; onPause unregisters, so only this tab answers while it is
        // shown.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(onScrollReceiver, IntentFilter("ACTION_SCROLL"))
        }
        // The list stays hidden until the first result shows it.
        binding.callHistoryrecyclerView.visibility = View.GONE
        // No lastEvaluatedKey, so this asks for the first page; onResume follows onViewCreated, so
        // the adapter and obj exist by then.
        astrologerListRequestBean = AstrologerListRequestBean(
            apiType = "astrologer",
            category = "marriage",
            limit = "10",
            for_type = "call"
        )
        astrologersListObserver(astrologerListRequestBean)
    }

    override fun onPause() {
        super.onPause()
        Log.v("scroll_tag_chat", " marriage call On Pause  called")
        // Clears the shared flag; the tab that resumes next sets it again.
        isBottomCallCalled = false
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(onScrollReceiver)
        }
    }

    /**
     * Recharge dialog: confirming opens WalletViewActivity, dismissing only prints, and nothing is
     * shown without a fragment manager.
     */
    private fun showFundsAlert() {
        val dialog = HoroscopeDialogFragment.newInstance(
            title = "Insufficient-Funds",
            description = "Please recharge to continue communicating with the expert",
            approveText = "Recharge"
        )
        dialog.txtOkay = {
            val intent = Intent(activity, WalletViewActivity::class.java)
            startActivity(intent)
        }
        dialog.txtDismiss = {
            println("User denied to update profile")
        }
        val transaction = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && transaction != null) {
            transaction.remove(prev)
        }
        transaction?.addToBackStack(null)
        transaction?.let { dialog.show(it, ProfileFragment.TAG) }
    }

    /**
     * Busy dialog; it enables the buttons again and uses the same tag and back-stack handling as
     * showAlert.
     */
    fun expertBusyAlert() {
        adapter.disableButton = false
        val dialog = SingleButtonDialogFragment.newInstance(
            title = "Expert is busy!",
            description = "Expert is busy with another client please try again after some time."
        )
        dialog.txtOkay = {
            println("Clicked Okay in Support popup")
        }
        val transaction = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && transaction != null) {
            transaction.remove(prev)
        }
        transaction?.addToBackStack(null)
        transaction?.let { dialog.show(it, ProfileFragment.TAG) }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MarriageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MarriageFragment().apply {
                // Stored under "param1" and "param2", the keys onCreate reads.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
