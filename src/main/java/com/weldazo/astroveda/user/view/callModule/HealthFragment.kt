/*
 * The Health tab of the call screen, listing "health" astrologers ten per page and letting the
 * user call one. onResume resets the list and paging state, registers for the local
 * "ACTION_SCROLL" broadcast and fetches the first page. Each accepted broadcast fetches
 * astrologerListRequestBean, and retrieveList appends the page and moves the bean on to the
 * response's cursor. The top-level isBottomCallCalled, shared with CallFragment and the other
 * tabs, keeps one page load at a time and blocks loads after the last page. A call tap runs a
 * status check, after which astrologerStatus stores the refreshed balance and shows a dialog or
 * starts TwilioCallActivity.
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
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.view.profileModule.ProfileViewActivity
import com.weldazo.astroveda.user.view.profileModule.WalletViewActivity
import com.weldazo.astroveda.user.viewModel.CallViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility


private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class HealthFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Parsed from prefs.loginResponse in onViewCreated; it gives the user id and holds the balance
     * that astrologerStatus refreshes.
     */
    lateinit var obj: LoginResponseBean

    private lateinit var viewModel: CallViewModel
    /**
     * Built in setupUI; its disableButton flag holds every row's call button during a status
     * check.
     */
    private lateinit var adapter: AstrologerCallAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Assigned in onCreateView; setupViewModel already reads it to attach the scroll listener.
     */
    lateinit var binding: FragmentCallAstrologersListBinding


    /**
     * True once a page came with a cursor; LOADING then shows chatProgressBar instead of the full
     * loader.
     */
    var isSecondCall: Boolean = false
    /**
     * Set by the scroll listener in setupViewModel.
     */
    var isBottomCalled: Boolean = false
    /**
     * The next page to load. onResume sets the first page, and retrieveList replaces it with each
     * new cursor.
     */
    lateinit var astrologerListRequestBean: AstrologerListRequestBean
    /**
     * Pages received since the last onResume, joined; the adapter always receives the whole list.
     */
    lateinit var astrologersListMain: List<AstrologerData>
    val lastEvaluatedKey: JsonObject = JsonObject()
    /**
     * Created on first use; this class stores loginResponse and lastSelected through it.
     */
    val prefs by lazy { Prefs(MainApplication.instance) }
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
            R.layout.fragment_call_astrologers_list,
            container,
            false
        )
        // Logged whenever the view is created, tagged with the area "Health".
        Utility.updateMixPanel("Area of Interest selected in Home (Call)","Area of Interest","Health")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        val gson = Gson()
        // Parsed before setupUI, because the call callback reads obj.login_detail.user_id.
        obj =
            gson.fromJson(
                prefs.loginResponse,
                LoginResponseBean::class.java
            )
        setupUI()
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so its requests share one CallViewModel.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.getApiService()))
        )[CallViewModel::class.java]
        // The end is reached when scrollY passes the last child's height minus the view's height;
        // for example, 2000 px of content in a 1500 px view gives 500.
        binding.businessNestedScroll.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            Log.i("scroll_tag", "$scrollY")
            // here in this if condition nested scroll view is at the bottom
            if (v.getChildAt(v.childCount - 1) != null) {
                if (scrollY >= v.getChildAt(v.childCount - 1)
                        .measuredHeight - v.measuredHeight && scrollY > oldScrollY && !isBottomCalled
                ) {
                    isBottomCalled = true
                    Log.i("scroll_tag", "BOTTOM SCROLL");
                }
            }
        }

    }

    private fun setupUI() {
        layoutManager = LinearLayoutManager(activity)
        binding.callHistoryrecyclerView.layoutManager = layoutManager
        adapter = AstrologerCallAdapter(arrayListOf())
        binding.callHistoryrecyclerView.adapter = adapter
        // Profile taps open ProfileViewActivity with the row's data and chat_category "health".
        adapter.onItemClick = {
            var intent = Intent(activity, ProfileViewActivity::class.java)
            intent.putExtra("PROFILE_DATA", it)
            intent.putExtra("chat_category", "health")
            startActivity(intent)

        }

        adapter.onCallNowClick = {
            // The button stays disabled until the status check finishes: a failed check and each
            // outcome handled in astrologerStatus enable it again.
            adapter.disableButton = true
            binding.llProgressBar.visibility = View.VISIBLE
            astrologerStatusObserver(
                it.sk,
                "call",
                it, obj.login_detail.user_id
            )
        }
    }

    /**
     * Loads the page the bean describes. SUCCESS applies it, ERROR clears the shared flag so the
     * next broadcast retries the same bean, and LOADING picks a loader by isSecondCall.
     */
    private fun astrologersListObserver(astrologerListRequestBean: AstrologerListRequestBean) {
        activity?.let { it ->
            viewModel.getAstrologers(astrologerListRequestBean)
                .observe(viewLifecycleOwner, {
                    it?.let { resource ->
                        when (resource.status) {
                            // Both loaders are hidden before the page is applied.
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
                                // The loader's caption is hidden for list loads; requireView()
                                // works because this observer is bound to the view's lifecycle.
                                requireView().findViewById<AppCompatTextView>(R.id.pbText).visibility =
                                    View.GONE
                                // Follow-up pages show the small loader under the list instead of
                                // covering the screen.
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
     * Status check keyed by the astrologer's sk, "call" and the user id; SUCCESS hands the result
     * to astrologerStatus.
     */
    private fun astrologerStatusObserver(
        astrologer_id: String,
        type: String,
        astrologerData: AstrologerData,
        customer_id: String
    ) {
        activity?.let { it ->
            viewModel.astrologerStatusRequest(astrologer_id, type, customer_id)
                .observe(viewLifecycleOwner, {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                binding.llProgressBar.visibility = View.GONE
                                resource.data?.let {
                                    astrologerStatus(
                                        it,

                                        astrologerData
                                    )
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
                        }
                    }
                })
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
            // After onResume the list is empty, so the first page of 10 gives 10 rows and the next
            // gives 20.
            if (this::astrologersListMain.isInitialized) {
                this.astrologersListMain = astrologersListMain + astrologerListResponseBean.data
            } else {
                this.astrologersListMain = astrologerListResponseBean.data
            }

            // Found through requireView() rather than the binding, with the same effect as the
            // empty-state branch's binding calls.
            requireView().findViewById<BrandonGrotesqueRegularTextView>(R.id.txtNoData).visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.callHistoryrecyclerView).visibility =
                View.VISIBLE


            // The adapter copies the whole list, and every row is rebound.
            adapter.addAstrologers(astrologersListMain)
            adapter.notifyDataSetChanged()


            // A cursor means more pages: later loads use the small loader, and the shared flag is
            // cleared so CallFragment may broadcast again.
            if (astrologerListResponseBean.lastEvaluatedKey != null) {


                this.isSecondCall = true
                // pk and sk are always copied from the response cursor into a fresh request key.
                val lastEvaluatedKeyAstrologer=AstrologerListRequestBean.lastEvaluatedKeyAstrologer()
                lastEvaluatedKeyAstrologer.pk=astrologerListResponseBean.lastEvaluatedKey!!.pk
                lastEvaluatedKeyAstrologer.sk=astrologerListResponseBean.lastEvaluatedKey!!.sk

                // An empty user_status is not copied, so the key keeps the value
                // lastEvaluatedKeyAstrologer() gave it.
                if (!astrologerListResponseBean.lastEvaluatedKey!!.user_status.equals(""))
                    lastEvaluatedKeyAstrologer.user_status =
                        astrologerListResponseBean.lastEvaluatedKey!!.user_status


                // The first-page parameters plus the cursor; the next accepted broadcast sends
                // this bean.
                astrologerListRequestBean =
                    AstrologerListRequestBean(
                        "astrologer",
                        "health",
                        "10",
                        "call",
                        lastEvaluatedKeyAstrologer
                    )

                Log.i(
                    "scroll_tag_chat",
                    "Astrologer request bean -----------$astrologerListRequestBean"
                )

                isBottomCallCalled=false
                // The small loader stays at the foot of the list while more pages remain, until
                // the next result hides it.
                binding.chatProgressBar.visibility=View.VISIBLE
            }
            else {
                // With no cursor the shared flag stays true, so no further page is loaded until
                // ERROR, onPause or onResume changes it.
                isBottomCallCalled=true
                Log.i("scroll_tag_chat", "is last call--------------------")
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
        // Wallet plus credits; for example, "70" and "2.9" give 72.9.
        var walletAmount =
            astrologerStatusReponseBean.customer_details.wallet_amount.toFloat() + astrologerStatusReponseBean.customer_details.credits.toFloat()
        // The refreshed balance is written into the stored login JSON before any branch runs.
        obj.data.wallet_amount=walletAmount.toString()
        prefs.loginResponse = Gson().toJson(obj)
        // The balance is truncated to 72 and compared with three times the rate: a rate of "25"
        // needs 75, so the funds dialog appears, while "24" needs 72 and passes.
        if (walletAmount.toInt() < astrologerData.call_rate
                .toInt() * 3
        ) {
            adapter.disableButton = false
            showFundsAlert()
        }
        else if (astrologerStatusReponseBean.astrologer_data.get(0).is_online_call == "true") {
            if (!astrologerStatusReponseBean.astrologer_data.get(0).is_busy) {
                // lastSelected is set to "health" before the call activity starts.
                prefs.lastSelected = "health"
                // Both events carry the balance as text and the rate from the status response; the
                // second adds "From" set to "home".
                var map = listOfNotNull(
                    "Balance" to walletAmount.toString(),
                    "Expert Rate" to astrologerStatusReponseBean.astrologer_data.get(0).call_rate
                ).toMap()
                Utility.mixpanel.trackMap("Call Button Clicked on Home Call Page", map)
                map = listOfNotNull(
                    "From" to "home",
                    "Balance" to walletAmount.toString(),
                    "Expert Rate" to astrologerStatusReponseBean.astrologer_data.get(0).call_rate
                ).toMap()
                Utility.mixpanel.trackMap("Call Initiated by User", map)
                val intent =
                    Intent(
                        activity,
                        TwilioCallActivity::class.java
                    )
                // The call screen receives the row's data and OUTGOING_CALL true.
                intent.putExtra("PROFILE_DATA", astrologerData)
                intent.putExtra("OUTGOING_CALL", true)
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

    fun showAlert() {
        // Offline dialog; the call buttons are enabled again first.
        adapter.disableButton = false
        SingleButtonDialogFragment.newInstance("Expert is Offline!", "Expert is not available right now.")
            .apply {
                txtOkay = {
                    println("Clicked Okay in Support popup")
                }
            }.also {
                // Any fragment tagged ProfileFragment.TAG is removed in the same transaction that
                // shows this dialog, and the back stack entry lets a dismissal pop it; without a
                // fragment manager nothing is shown.
                fragmentManager?.beginTransaction().also { transaction ->

                    fragmentManager?.findFragmentByTag(ProfileFragment.TAG)?.also { fragment ->
                        transaction?.remove(fragment)
                    }
                    transaction?.addToBackStack(null)
                    if (transaction != null) it.show(transaction, ProfileFragment.TAG)
                }
            }
    }

    /**
     * Each return to this tab restarts paging from the first page.
     */
    override fun onResume() {
        super.onResume()
        // Emptied only if assigned before, so the first page fills an empty list.
        if(this::astrologersListMain.isInitialized)
            astrologersListMain=ArrayList()
        isSecondCall = false
        // Blocks broadcasts until the first page settles whether more pages exist.
        isBottomCallCalled = true
        Log.v("scroll_tag_chat", " Business call On Resume  called")
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(onScrollReceiver, IntentFilter("ACTION_SCROLL"))
        }
        // The list stays hidden until the first result shows it again.
        binding.callHistoryrecyclerView.visibility=View.GONE
        // No cursor, so this is the first page.
        astrologerListRequestBean = AstrologerListRequestBean(
            "astrologer",
            "health",
            "10",
            "call"
        )
        // onResume follows onViewCreated, so the adapter and obj exist when the result arrives.
        astrologersListObserver(astrologerListRequestBean)
    }

    override fun onPause() {
        super.onPause()
        Log.v("scroll_tag_chat", " health call On Pause  called")
        // Clears the shared flag; the next tab to resume sets it again.
        isBottomCallCalled = false
        context?.let {
            // Unregistered so that a paused tab stops answering ACTION_SCROLL.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(onScrollReceiver)
        }
    }

    /*Broad Cast receiver for scroll of astrologer list */

    private val onScrollReceiver = object : BroadcastReceiver() {
        // Each broadcast, unless a page is loading or the last page is in, fetches the page
        // described by astrologerListRequestBean, which retrieveList advances after every page
        // that carries a cursor.
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("scroll_tag_chat", "health call fragment----------- BOTTOM SCROLL")

            // Ignored while a page is loading, after the last page, or before the first page has
            // arrived.
            if (isBottomCallCalled) return
            isBottomCallCalled = true
            Log.i("scroll_tag_chat", "health call initiatedddddddd")
            astrologersListObserver(astrologerListRequestBean)
        }
    }

    /**
     * Recharge dialog: confirming opens WalletViewActivity, and dismissing only prints to the
     * console.
     */
    private fun showFundsAlert() {
        HoroscopeDialogFragment.newInstance(
            "Insufficient-Funds", "Please recharge to continue communicating with the expert",
            "Recharge"
        ).apply {
            txtOkay = {
                val intent = Intent(activity, WalletViewActivity::class.java)
                startActivity(intent)
            }
            txtDismiss = {
                println("User denied to update profile")
            }
        }.also {
            fragmentManager?.beginTransaction().also { transaction ->

                fragmentManager?.findFragmentByTag(ProfileFragment.TAG)?.also { fragment ->
                    transaction?.remove(fragment)
                }
                transaction?.addToBackStack(null)
                // The !! requires a fragment manager here, while the other two dialogs skip
                // showing without one.
                it.show(transaction!!, ProfileFragment.TAG)
            }
        }
    }


    companion object {

        @JvmStatic fun newInstance(param1: String, param2: String) =
                HealthFragment().apply {
                    // Stored under "param1" and "param2", the keys onCreate reads.
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
    }

    /**
     * Busy dialog; it enables the call buttons again and uses the same tag and back-stack handling
     * as showAlert.
     */
    fun expertBusyAlert(){
        adapter.disableButton = false
        SingleButtonDialogFragment.newInstance("Expert is busy!", "Expert is busy with another client please try again after some time.")
                .apply {
                    txtOkay = {
                        println("Clicked Okay in Support popup")
                    }
                }.also {
                    fragmentManager?.beginTransaction().also { transaction ->

                        fragmentManager?.findFragmentByTag(ProfileFragment.TAG)?.also { fragment ->
                            transaction?.remove(fragment)
                        }
                        transaction?.addToBackStack(null)
                        if (transaction != null) it.show(transaction, ProfileFragment.TAG)
                    }
                }
    }

}
