/*
 * The Love tab of the call screen, listing "love" astrologers ten per page and letting the user
 * call one. Each onResume clears the list and paging state, registers for the local
 * "ACTION_SCROLL" broadcast and requests the first page. The receiver loads
 * astrologerListRequestBean, and retrieveList appends each page and points that bean at the
 * response's cursor. Paging is gated by the top-level isBottomCallCalled, which is shared with
 * CallFragment and the other tabs. A call tap goes through astrologerStatusObserver to
 * astrologerStatus, which saves the refreshed balance and then shows a dialog or starts
 * TwilioCallActivity.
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

@Suppress("DEPRECATION", "IMPLICIT_CAST_TO_ANY", "SENSELESS_COMPARISON")
class LoveFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * True once a page came with a cursor; LOADING then shows the small chatProgressBar.
     */
    var isSecondCall = false
    /**
     * The next page to load. onResume sets the first page, and retrieveList replaces it with each
     * new cursor.
     */
    lateinit var astrologerListRequestBean: AstrologerListRequestBean
    /**
     * Parsed from prefs.loginResponse in onViewCreated; it provides the user id and holds the
     * balance that astrologerStatus refreshes.
     */
    lateinit var obj: LoginResponseBean
    /**
     * Built in setupUI; its disableButton flag holds every row's call button during a status
     * check.
     */
    private lateinit var adapter: AstrologerCallAdapter
    private lateinit var viewModel: CallViewModel
    /**
     * Pages received since the last onResume, joined; the adapter always gets the whole list.
     */
    lateinit var astrologersListMain: List<AstrologerData>
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Created on first use; this class stores loginResponse and lastSelected through it.
     */
    val prefs: Prefs by lazy { Prefs(MainApplication.instance) }
    val lastEvaluatedKey: JsonObject = JsonObject()

    lateinit var binding: FragmentCallAstrologersListBinding


    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LoveFragment().apply {
                // Stored under ARG_PARAM1 and ARG_PARAM2, the keys onCreate reads back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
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
        // Logged whenever the view is created, tagged with the area "Love".
        Utility.updateMixPanel("Area of Interest selected in Home (Call)", "Area of Interest", "Love")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        // Parsed before setupUI, because the call callback reads the user id when it fires.
        obj = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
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

        adapter = AstrologerCallAdapter(ArrayList())
        binding.callHistoryrecyclerView.adapter = adapter


        // Profile taps open ProfileViewActivity with the row's data and chat_category "love".
        adapter.onItemClick = {
            val intent = Intent(activity, ProfileViewActivity::class.java)
            intent.putExtra("PROFILE_DATA", it)
            intent.putExtra("chat_category", "love")
            startActivity(intent)


        }

        adapter.onCallNowClick = {

            // Buttons stay disabled from the tap until a result branch re-enables them: the funds
            // branch, the error branch, showAlert, expertBusyAlert, or after the call activity is
            // launched.
            adapter.disableButton = true
            binding.llProgressBar.visibility = View.VISIBLE
            astrologerStatusObserver(it.sk!!, "call", it, obj.login_detail.user_id!!)

        }

    }


    private fun astrologersListObserver(astrologerListRequestBean: AstrologerListRequestBean) {
        activity?.let {
            // The observer is bound to the fragment view's lifecycle, and each call registers a
            // new observer.
            viewModel.getAstrologers(astrologerListRequestBean).observe(viewLifecycleOwner, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        // Both loaders are hidden before the page is applied.
                        Status.SUCCESS -> {
                            binding.callHistoryrecyclerView.visibility = View.VISIBLE
                            binding.llProgressBar.visibility = View.GONE
                            binding.chatProgressBar.visibility = View.GONE
                            val data = resource.data
                            data?.let { retrieveList(it) }

                        }

                        Status.ERROR -> {
                            // Clearing the shared flag lets the next broadcast retry the same
                            // bean, since ERROR leaves astrologerListRequestBean unchanged.
                            isBottomCallCalled = false
                            binding.callHistoryrecyclerView.visibility = View.VISIBLE
                            binding.llProgressBar.visibility = View.GONE
                            binding.chatProgressBar.visibility = View.GONE
                        }

                        Status.LOADING -> {
                            // The loader's caption is hidden for list loads.
                            requireView().findViewById<AppCompatTextView>(R.id.pbText).visibility =
                                View.GONE
                            // Follow-up pages show the small loader under the list instead of the
                            // full-screen one.
                            if (isSecondCall)
                                binding.chatProgressBar.visibility = View.VISIBLE
                            else
                                binding.llProgressBar.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }

    }

    /**
     * Status check keyed by sk, "call" and the user id; the caller passes both through !!, so
     * neither may be null.
     */
    private fun astrologerStatusObserver(
        astrologerId: String,
        type: String,
        astrologerData: AstrologerData,
        customerId: String
    ) {
        activity?.let {
            viewModel.astrologerStatusRequest(astrologerId, type, customerId)
                .observe(viewLifecycleOwner, Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                binding.llProgressBar.visibility = View.GONE


                                // astrologerStatus decides what the tap leads to and when the
                                // buttons return.
                                resource.data?.let { data -> astrologerStatus(data, astrologerData) }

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

    private fun astrologerStatus(
        astrologerStatusReponseBean: AstrologerStatusReponseBean,
        astrologerData: AstrologerData
    ) {
        // Wallet plus credits; for example, "50" and "9.99" give 59.99, which the check below
        // truncates to 59, so a call_rate of "20" (needing 60) shows the funds dialog.
        val totalCredits =
            (astrologerStatusReponseBean.customer_details.wallet_amount.toFloat()
                    + astrologerStatusReponseBean.customer_details.credits.toFloat())

        obj.data.wallet_amount = totalCredits.toString()
        // The refreshed balance goes into the stored login JSON before any branch runs.
        prefs.loginResponse = Gson().toJson(obj)

        // The balance must cover at least three times the expert's call rate
        if (totalCredits.toInt() < astrologerData.call_rate.toInt() * 3) {
            adapter.disableButton = false
            showFundsAlert()
        } else {
            // Only the exact text "true" counts as online, and only the first astrologer_data
            // entry is read.
            if (astrologerStatusReponseBean.astrologer_data[0].is_online_call == "true") {

                if (!astrologerStatusReponseBean.astrologer_data[0].is_busy) {


                    // lastSelected is set to "love" before the call activity starts.
                    prefs.lastSelected = "love"

                    // Both events carry the balance as text and the rate from the status response;
                    // the second adds "From" set to "home".
                    Utility.mixpanel.trackMap(
                        "Call Button Clicked on Home Call Page",
                        listOfNotNull(
                            "Balance" to "$totalCredits",
                            "Expert Rate" to astrologerStatusReponseBean.astrologer_data[0].call_rate
                        ).toMap()
                    )

                    Utility.mixpanel.trackMap(
                        "Call Initiated by User",
                        listOfNotNull(
                            "From" to "home",
                            "Balance" to "$totalCredits",
                            "Expert Rate" to astrologerStatusReponseBean.astrologer_data[0].call_rate
                        ).toMap()
                    )

                    // The call screen receives the row's data and OUTGOING_CALL true.
                    val intent = Intent(activity, TwilioCallActivity::class.java)
                    intent.putExtra("PROFILE_DATA", astrologerData)
                    intent.putExtra("OUTGOING_CALL", true)
                    startActivity(intent)
                    // The buttons are enabled again as soon as the launch has been requested,
                    // while a busy expert goes to expertBusyAlert, which enables them itself.
                    adapter.disableButton = false } else {
                    expertBusyAlert()
                }
            } else {
                // showAlert enables the buttons itself.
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
            // After onResume the list is empty, so a first page of 10 gives 10 rows and the second
            // gives 20.
            if (this::astrologersListMain.isInitialized) {
                astrologersListMain =
                    astrologersListMain.plus(astrologerListResponseBean.data)
            } else {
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
                val astrologer = AstrologerListRequestBean.lastEvaluatedKeyAstrologer()
                astrologer.pk = astrologerListResponseBean.lastEvaluatedKey!!.pk
                astrologer.sk = astrologerListResponseBean.lastEvaluatedKey!!.sk
                astrologer.user_status = astrologerListResponseBean.lastEvaluatedKey!!.user_status


                // The first-page parameters plus the cursor; the next accepted broadcast sends it.
                astrologerListRequestBean =
                    AstrologerListRequestBean("astrologer", "love", "10", "call", astrologer)

                Log.i("scroll_tag_chat", "Astrologer request bean -----------$astrologerListRequestBean")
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

    // Loads the next page when the list has been scrolled to the bottom
    private val onScrollReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("scroll_tag_chat", "love call fragment----------- BOTTOM SCROLL")
            // Ignored while a page is loading, after the last page, or before the first page has
            // arrived.
            if (isBottomCallCalled) return
            // Set before the request so that broadcasts during the load are dropped.
            isBottomCallCalled = true
            Log.i("scroll_tag_chat", "love call initiatedddddddd")

            astrologersListObserver(astrologerListRequestBean)
        }
    }


    /**
     * Each return to this tab restarts paging from the first page.
     */
    override fun onResume() {
        super.onResume()
        // Emptied only if assigned before, so the first page fills an empty list.
        if (this::astrologersListMain.isInitialized)
            astrologersListMain = ArrayList()


        isSecondCall = false
        // Blocks broadcasts until the first page settles whether more pages exist.
        isBottomCallCalled = true
        Log.v("scroll_tag_chat", " love call On Resume ----------- called")
        // Registered only while resumed; onPause unregisters, so only this tab answers while it is
        // shown.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(onScrollReceiver, IntentFilter("ACTION_SCROLL"))
        }
        // The list stays hidden until the first result shows it.
        binding.callHistoryrecyclerView.visibility = View.GONE
        // No cursor, so this asks for the first page; onResume follows onViewCreated, so the
        // adapter and obj are ready.
        val bean = AstrologerListRequestBean("astrologer", "love", "10", "call")
        astrologerListRequestBean = bean
        astrologersListObserver(astrologerListRequestBean)

    }

    override fun onPause() {
        super.onPause()

        Log.v("scroll_tag_chat", " love call On Pause  called")
        // Clears the shared flag; the tab that resumes next sets it again.
        isBottomCallCalled = false
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(onScrollReceiver) }
    }

    /**
     * Offline dialog; the buttons are enabled again first.
     */
    fun showAlert() {
        adapter.disableButton = false
        val popup = SingleButtonDialogFragment.newInstance(
            "Expert is Offline!",
            "Expert is not available right now."
        )
        popup.txtOkay = {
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


        transaction?.let { popup.show(it, ProfileFragment.TAG) }
    }

    /**
     * Recharge dialog: confirming opens WalletViewActivity, and dismissing only prints to the
     * console.
     */
    private fun showFundsAlert() {

        val popup = HoroscopeDialogFragment.newInstance(
            "Insufficient-Funds",
            "Please recharge to continue communicating with the expert",
            "Recharge"
        )
        popup.txtOkay = {
            val intent = Intent(activity, WalletViewActivity::class.java)
            startActivity(intent)

        }

        popup.txtDismiss = {
            println("User denied to update profile")
        }

        val transaction = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && transaction != null) {
            transaction.remove(prev)
        }
        transaction?.addToBackStack(null)

        // The !! requires a fragment manager here, while the other two dialogs skip showing
        // without one.
        popup.show(transaction!!, ProfileFragment.TAG)
    }

    /**
     * Busy dialog; it enables the buttons again and shows with the same tag and back-stack
     * handling as showAlert.
     */
    fun expertBusyAlert(){
        adapter.disableButton = false
        val popup = SingleButtonDialogFragment.newInstance(
            "Expert is busy!",
            "Expert is busy with another client please try again after some time."
        )
        popup.txtOkay = {
            println("Clicked Okay in Support popup")


        }
        val transaction = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null && transaction != null) {
            transaction.remove(prev)
        }
        transaction?.addToBackStack(null)


        transaction?.let { popup.show(it, ProfileFragment.TAG) }
    }
}
