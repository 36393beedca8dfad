/*
 * The Career tab of the call screen, listing "career" astrologers ten per page and letting the
 * user call one. On each resume it clears its list and paging state, registers for the local
 * "ACTION_SCROLL" broadcast and requests the first page. retrieveList appends every page and
 * stores the response's cursor in astrologerListRequestBean for the next broadcast. The shared
 * top-level isBottomCallCalled admits one page request at a time and blocks further requests after
 * the last page. A call tap checks the astrologer's status first; astrologerStatus stores the
 * refreshed balance and then shows a funds, busy or offline dialog or opens TwilioCallActivity.
 */
package com.weldazo.astroveda.user.view.callModule

import android.annotation.SuppressLint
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
import androidx.lifecycle.Observer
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
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.SingleButtonDialogFragment
import com.weldazo.astroveda.user.view.callModule.twilio.TwilioCallActivity
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.view.profileModule.ProfileViewActivity
import com.weldazo.astroveda.user.view.profileModule.WalletViewActivity
import com.weldazo.astroveda.user.viewModel.CallViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility

import kotlin.collections.plus

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CareerFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Built in setupUI with an empty list; its shared disableButton flag blocks every row's call
     * button during a status check.
     */
    private lateinit var adapter: AstrologerCallAdapter
    private lateinit var viewModel: CallViewModel
    /**
     * Assigned in onCreateView. The empty-state branch of retrieveList reaches the same views
     * through requireView() instead.
     */
    lateinit var binding: FragmentCallAstrologersListBinding
    /**
     * The next page to fetch. onResume sets the first page, and retrieveList replaces it with each
     * new cursor.
     */
    lateinit var astrologerListRequestBean: AstrologerListRequestBean
    /**
     * Created on first use; this class stores loginResponse and lastSelected through it.
     */
    val prefs: Prefs by lazy { Prefs(MainApplication.instance) }
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Parsed from the stored login JSON in onViewCreated; it supplies the user id and keeps the
     * balance that astrologerStatus refreshes.
     */
    lateinit var obj: LoginResponseBean
    /**
     * True once a page came back with a cursor; LOADING then uses the small chatProgressBar.
     */
    var isSecondCall = false
    /**
     * Pages received since the last onResume, joined; the adapter receives the whole list each
     * time.
     */
    lateinit var astrologersListMain: List<AstrologerData>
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
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_call_astrologers_list, container, false
        )
        // Logged whenever the view is created, tagged with the area "Career".
        Utility.updateMixPanel("Area of Interest selected in Home (Call)", "Area of Interest", "Career")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        // Parsed before setupUI so that the call callback can read the user id when it fires.
        obj = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        setupUI()
    }

    //Initialization
    private fun setupViewModel() {
        // Scoped to this fragment, so every request goes through one CallViewModel for the
        // fragment's lifetime.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[CallViewModel::class.java]
    }

    private fun setupUI() {
        layoutManager = LinearLayoutManager(activity)
        binding.callHistoryrecyclerView.layoutManager = layoutManager
        adapter = AstrologerCallAdapter(arrayListOf())
        binding.callHistoryrecyclerView.adapter = adapter
        // Profile taps open ProfileViewActivity with the row's data and chat_category "career".
        adapter.onItemClick = {
            val intent = Intent(activity, ProfileViewActivity::class.java)
            intent.putExtra("PROFILE_DATA", it)
            intent.putExtra("chat_category", "career")
            startActivity(intent)
        }
        // A call tap blocks all call buttons and shows the full loader until the status check
        // ends; ERROR and each branch of astrologerStatus enable the buttons again.
        adapter.onCallNowClick = {
            adapter.disableButton = true
            binding.llProgressBar.visibility = View.VISIBLE
            astrologerStatusObserver(it.sk, "call", it, obj.login_detail.user_id)
        }
    }

    //Career Methods
    //Give list of astrologers
    private fun astrologersListObserver(astrologerListRequestBean: AstrologerListRequestBean) {
        activity?.let {
            // Each call adds a new observer tied to the fragment view's lifecycle.
            viewModel.getAstrologers(astrologerListRequestBean)
                .observe(viewLifecycleOwner, Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            // Both loaders are hidden before the page is applied.
                            Status.SUCCESS -> {
                                binding.callHistoryrecyclerView.visibility = View.VISIBLE
                                binding.llProgressBar.visibility = View.GONE
                                binding.chatProgressBar.visibility=View.GONE
                                resource.data?.let { astrologerListResponseBean ->
                                    retrieveList(astrologerListResponseBean)
                                }
                            }
                            Status.ERROR -> {
                                // Clearing the shared flag lets the next broadcast retry the same
                                // bean, since ERROR leaves astrologerListRequestBean unchanged.
                                isBottomCallCalled = false
                                binding.callHistoryrecyclerView.visibility = View.VISIBLE
                                binding.llProgressBar.visibility = View.GONE
                                binding.chatProgressBar.visibility=View.GONE
                            }
                            Status.LOADING -> {
                                // The loader's caption is hidden for list loads.
                                requireView().findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE
                                // Later pages show the small loader under the list rather than the
                                // full-screen one.
                                if(isSecondCall){
                                    binding.chatProgressBar.visibility=View.VISIBLE
                                }else{
                                    binding.llProgressBar.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                })

        }
    }

    // Get astrologer status
    private fun astrologerStatusObserver(astrologerId: String, type: String,astrologerData: AstrologerData, customerId: String?) {
        activity?.let {
            // The !! requires a non-null user id; the parameter is nullable here, but the request
            // needs a value.
            viewModel.astrologerStatusRequest(
                astrologerId,
                type,
                customerId!!
            ).observe(viewLifecycleOwner, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        // The loader is hidden, and astrologerStatus decides what the tap leads to
                        // and when the buttons return.
                        Status.SUCCESS -> {
                            binding.llProgressBar.visibility = View.GONE
                            resource.data?.let { statusResponse ->
                                astrologerStatus(statusResponse,astrologerData)
                            }
                        }
                        Status.ERROR -> {
                            binding.llProgressBar.visibility = View.GONE
                            // A failed check only enables the call buttons again; no message is
                            // shown.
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

    //Status of Astrologer.
    private fun astrologerStatus(astrologerStatusReponseBean: AstrologerStatusReponseBean,astrologerData: AstrologerData) {
        // The usable balance is wallet plus credits; for example, "30" and "5.5" give 35.5.
        val totalPrice =astrologerStatusReponseBean.customer_details.wallet_amount.toFloat()+astrologerStatusReponseBean.customer_details.credits.toFloat()
        obj.data.wallet_amount = totalPrice.toString()
        // The refreshed balance is written into the stored login JSON before any branch runs.
        prefs.loginResponse = Gson().toJson(obj)

        // Truncated, 35.5 becomes 35; a call_rate of "12" needs 36, so the funds dialog appears. A
        // rate of "11" would need 33 and pass.
        if (totalPrice.toInt() < (astrologerData.call_rate.toInt()*3)) {
            adapter.disableButton = false
            showFundsAlert()
        } else if(astrologerStatusReponseBean.astrologer_data[0].is_online_call == "true"){
            if (!astrologerStatusReponseBean.astrologer_data[0].is_busy) {
                // lastSelected is set to "career" before the call activity starts.
                prefs.lastSelected="career"

                // Two events: both carry the balance as text and the rate from the status
                // response, and the second adds "From" set to "home".
                Utility.mixpanel.trackMap(
                    "Call Button Clicked on Home Call Page", listOfNotNull(
                        "Balance" to totalPrice.toString(),
                        "Expert Rate" to astrologerStatusReponseBean.astrologer_data[0].call_rate,
                    ).toMap()
                )

                Utility.mixpanel.trackMap(
                    "Call Initiated by User", listOfNotNull(
                        "From" to "home",
                        "Balance" to totalPrice.toString(),
                        "Expert Rate" to astrologerStatusReponseBean.astrologer_data[0].call_rate,
                        ).toMap()
                )

                // The call screen receives the row's data and OUTGOING_CALL true.
                val intent = Intent(activity, TwilioCallActivity::class.java)
                intent.putExtra("PROFILE_DATA", astrologerData)
                intent.putExtra("OUTGOING_CALL",true)
                startActivity(intent)
                // startActivity returns at once, so the buttons work again as soon as the launch
                // has been requested.
                adapter.disableButton = false
            } else {
                // expertBusyAlert enables the call buttons itself.
                expertBusyAlert()
            }
        }else{
                showAlert()
        }
    }

    //Popup message when astrolger is offline.
    fun showAlert() {
        // Offline dialog; the buttons are enabled again before it is shown.
        adapter.disableButton = false
        val dialogFragment = SingleButtonDialogFragment.newInstance(
            "Expert is Offline!",
            "Expert is not available right now."
        )
        dialogFragment.txtOkay = {
            println("Clicked Okay in Support popup")
        }
        val ft = fragmentManager?.beginTransaction()
        // Any fragment under ProfileFragment.TAG is removed in the same transaction that shows the
        // dialog, and the back stack entry lets a dismissal pop it.
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && ft != null) {
            ft.remove(prev)
        }
        ft?.addToBackStack(null)
        // The dialog is skipped when no fragment manager was available.
        if (ft != null) {
            dialogFragment.show(ft, ProfileFragment.TAG)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun retrieveList(astrologerListResponseBean: AstrologerListResponseBean) {
        // True for any non-empty page and for any page once isSecondCall is set; only an empty
        // first page reaches the empty state in the else branch.
        if (astrologerListResponseBean.data.size != 0 || isSecondCall) {
            // After onResume the list is empty, so a first page of 10 makes 10 rows and a second
            // page makes 20.
            if(::astrologersListMain.isInitialized){
                astrologersListMain=astrologersListMain+astrologerListResponseBean.data
            }else{
                astrologersListMain = astrologerListResponseBean.data
            }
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
                val lastEvaluatedKeyAstrologer =
                    AstrologerListRequestBean.lastEvaluatedKeyAstrologer()
                lastEvaluatedKeyAstrologer.pk = astrologerListResponseBean.lastEvaluatedKey!!.pk
                lastEvaluatedKeyAstrologer.sk = astrologerListResponseBean.lastEvaluatedKey!!.sk
                lastEvaluatedKeyAstrologer.user_status =
                    astrologerListResponseBean.lastEvaluatedKey!!.user_status
                // The first-page parameters plus the cursor; the next accepted broadcast sends
                // this bean.
                astrologerListRequestBean = AstrologerListRequestBean(
                    "astrologer",
                    "career",
                    "10",
                    "call",
                    lastEvaluatedKeyAstrologer
                )
                Log.i("scroll_tag_chat" , "Astrologer request bean -----------$astrologerListRequestBean")
                isBottomCallCalled = false
                // The small loader stays at the foot of the list while more pages remain, until
                // the next result hides it.
                binding.chatProgressBar.visibility = View.VISIBLE
            } else {
                // With no cursor the flag stays true, so no broadcast starts another request until
                // ERROR, onPause or onResume changes it.
                isBottomCallCalled = true
                Log.i("scroll_tag_chat","is last call--------------------")
            }
        } else {
            // Shows the no-data text and hides the list for an empty first page.
            requireView().findViewById<BrandonGrotesqueRegularTextView>(R.id.txtNoData).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.callHistoryrecyclerView).visibility =
                View.GONE
        }
    }

    /**
     * Registered from onResume to onPause, so only this tab answers while it is the resumed page.
     */
    private val onScrollReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("scroll_tag_chat", "career call fragment----------- BOTTOM SCROLL")
            // Ignored while a page is loading, after the last page, or before the first page has
            // arrived.
            if (isBottomCallCalled) return
            // Set before the request so that broadcasts during the load are dropped.
            isBottomCallCalled = true
            Log.i("scroll_tag_chat", "career call initiatedddddddd")
            astrologersListObserver(astrologerListRequestBean)
        }
    }

    /**
     * Each return to this tab starts paging over from the first page.
     */
    override fun onResume() {
        super.onResume()

        if(::astrologersListMain.isInitialized){
            // Emptied only if it was assigned before, so the first page's result fills an empty
            // list.
            astrologersListMain=mutableListOf()
        }

        isSecondCall = false
        // Blocks broadcasts until the first page settles whether more pages exist.
        isBottomCallCalled = true
        Log.v("scroll_tag_chat", " Business call On Resume  called")
        this.context?.let { context -> LocalBroadcastManager.getInstance(context).registerReceiver(
                onScrollReceiver, IntentFilter("ACTION_SCROLL")
            ) }
        // The list stays hidden until the first page's SUCCESS or ERROR shows it.
        binding.callHistoryrecyclerView.visibility = View.GONE
        // No cursor, so this asks for the first page.
        astrologerListRequestBean =
            AstrologerListRequestBean(
                "astrologer",
                "career",
                "10",
                "call"
            )
        // onResume follows onViewCreated, so the adapter and obj exist when this result arrives.
        astrologersListObserver(astrologerListRequestBean)
    }

    override fun onPause() {
        super.onPause()
        Log.v("scroll_tag_chat", " career call On Pause  called")
        // Clears the shared flag; the tab that resumes next sets it again.
        isBottomCallCalled = false
        // Unregistering here stops a paused tab from answering ACTION_SCROLL.
        this.context?.let { context ->
            LocalBroadcastManager.getInstance(context).unregisterReceiver(
                onScrollReceiver
            )
        }
    }

    /**
     * Recharge dialog: confirming opens WalletViewActivity, and dismissing only prints to the
     * console.
     */
    private fun showFundsAlert() {
        val dialogFragment = HoroscopeDialogFragment.newInstance(
            "Insufficient-Funds", "Please recharge to continue communicating with the expert",
            "Recharge"
        )
        dialogFragment.txtOkay = {
            val intent = Intent(activity, WalletViewActivity::class.java)
            startActivity(intent)
        }
        dialogFragment.txtDismiss = {
            println("User denied to update profile")
        }
        val ft = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && ft != null) {
            ft.remove(prev)
        }
        ft?.addToBackStack(null)
        // The !! requires a fragment manager, while the other two dialogs skip showing without
        // one.
        dialogFragment.show(ft!!, ProfileFragment.TAG)
    }

    /**
     * Busy dialog; the buttons are enabled again before it is shown.
     */
    fun expertBusyAlert(){
        adapter.disableButton = false
        val dialogFragment = SingleButtonDialogFragment.newInstance(
            "Expert is busy!",
            "Expert is busy with another client please try again after some time."
        )
        dialogFragment.txtOkay = {
            println("Clicked Okay in Support popup")
        }
        val ft = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && ft != null) {
            ft.remove(prev)
        }
        ft?.addToBackStack(null)
        if (ft != null) {
            dialogFragment.show(ft, ProfileFragment.TAG)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CareerFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CareerFragment().apply {
                // Stored under "param1" and "param2", the keys onCreate reads.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
