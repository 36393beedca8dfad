/*
 * Shows a paged list of astrologers for the marriage chat category and lets the user open a
 * profile or start a chat. Each resume resets the paging state and requests the first page of ten
 * through CallViewModel. retrieveList appends each page and, while the response carries a
 * lastEvaluatedKey, stores a follow-up request that the ACTION_SCROLL local broadcast then sends.
 * The isBottomChatCalled flag gates that broadcast, so a new page is requested only after the
 * previous one returned with a continuation key or failed. Tapping chat now checks the
 * astrologer's status and the customer's balance and saves the combined balance into the stored
 * login JSON. It then opens TwilioChatActivity or shows a funds, busy or unavailable message.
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
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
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


class MarriageChatFragment : Fragment() {
    private lateinit var viewModel: CallViewModel
    private lateinit var adapter: AstrologerChatAdapter
    /**
     * False until a page with a continuation key arrives. After that, LOADING shows the small
     * bottom chatProgressBar instead of the full llProgressBar, and an empty page no longer shows
     * the no-data text.
     */
    var isSecondCall = false
    lateinit var binding: FragmentCallAstrologersListBinding
    /**
     * The request the scroll receiver sends next. onResume sets it to the first-page request, and
     * retrieveList replaces it with one that carries the continuation key.
     */
    lateinit var astrologerListRequestBean: AstrologerListRequestBean
    /**
     * Results gathered across all pages so far; onResume empties it so a reload starts from the
     * first page.
     */
    lateinit var astrologersListMain: List<AstrologerData>
    /**
     * Login data parsed in onViewCreated. Chat now reads its user_id, and astrologerStatus writes
     * the new balance into it.
     */
    lateinit var obj: LoginResponseBean
    val lastEvaluatedKey: JsonObject = JsonObject()

    val prefs: Prefs by lazy {
        Prefs(MainApplication.instance)
    }

    // Loads the next page when the list has been scrolled to the bottom
    private val onScrollReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("scroll_tag_chat", "Career chat fragment----------- BOTTOM SCROLL")

            // The flag stays true from onResume until a page with a continuation key arrives, so
            // broadcasts that come before that, after the last page, or while a page is loading
            // return here.
            if (isBottomChatCalled) return
            // Set before the request starts, so repeated bottom-scroll broadcasts during the load
            // do nothing.
            isBottomChatCalled = true

            Log.i("scroll_tag_chat", "second call initiatedddddddd")
            astrologersListObserver(astrologerListRequestBean)
        }
    }

    private var param1: String? = null
    private var param2: String? = null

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
            R.layout.fragment_call_astrologers_list, container, false
        )

        // Records the marriage interest event each time the view is created.
        Utility.updateMixPanel(
            "Area of Interest selected in Home (Chat)",
            "Area of Interest",
            "Marriage"
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before onResume calls astrologersListObserver, which runs
        // after onViewCreated.
        setupViewModel()

        val gson = Gson()

        // obj must be set before any chat now tap, because that handler reads
        // obj.login_detail.user_id.
        obj = gson.fromJson<LoginResponseBean>(
            prefs.loginResponse,
            LoginResponseBean::class.java
        )
        setupUI()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                ApiHelper(RetrofitBuilder.apiService),
            )
        ).get(CallViewModel::class.java)
    }

    private fun setupUI() {
        binding.callHistoryrecyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter starts empty; retrieveList fills it once pages arrive.
        adapter = AstrologerChatAdapter(ArrayList())
        binding.callHistoryrecyclerView.adapter = adapter

        // A row tap opens the profile screen with the tapped item and the marriage category as
        // extras.
        adapter.onItemClick = {
            val intent = Intent(activity, ProfileViewActivity::class.java)
            intent.putExtra("PROFILE_DATA", it)
            intent.putExtra("chat_category", "marriage")
            startActivity(intent)
        }
        adapter.onChatNowClick = {
            binding.llProgressBar.visibility = View.VISIBLE
            Log.e("HealthFragment", "Chat Now")
            // Chat buttons stay disabled while the status check runs, which blocks repeat taps.
            // They are re-enabled on redirect, on the funds alert, on the busy alert and on a failed
            // request.
            adapter.disableButton = true
            astrologerStatusObserver(it.sk, "chat", it, obj.login_detail.user_id)
        }

    }

    /**
     * Each call starts a new request and observes its LiveData with viewLifecycleOwner, so updates
     * stop when the view is destroyed. Nothing runs while the fragment has no activity.
     */
    private fun astrologersListObserver(astrologersListRequest: AstrologerListRequestBean) {

        activity?.let {
            viewModel.getAstrologers(astrologersListRequest).observe(viewLifecycleOwner, { it ->
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.callHistoryrecyclerView.visibility = View.VISIBLE
                            binding.llProgressBar.visibility = View.GONE
                            binding.chatProgressBar.visibility = View.GONE
                            resource.data?.let { response ->
                                retrieveList(response)
                            }
                        }
                        Status.ERROR -> {
                            // Clears the flag so the next scroll broadcast retries.
                            // astrologerListRequestBean is unchanged, so the same page is
                            // requested again.
                            isBottomChatCalled = false
                            binding.callHistoryrecyclerView.visibility = View.VISIBLE
                            binding.llProgressBar.visibility = View.GONE
                            binding.chatProgressBar.visibility = View.GONE
                        }
                        Status.LOADING -> {
                            // The progress overlay's text is hidden for list loading.
                            requireView().findViewById<AppCompatTextView>(R.id.pbText).visibility =
                                View.GONE
                            // A follow-up page uses the bottom spinner so the list stays visible;
                            // the first page uses the full overlay.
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

    private fun retrieveList(astrologerListResponseBean: AstrologerListResponseBean) {

        // An empty first page shows the no-data message. An empty later page falls through and
        // keeps the current list.
        if (astrologerListResponseBean.data.size == 0 && !isSecondCall) {
            binding.txtNoData.visibility = View.VISIBLE
            binding.callHistoryrecyclerView.visibility = View.GONE
        } else {

            // For example, a first page of 10 followed by a page of 10 gives 20 items, and the
            // whole list goes to the adapter.
            if (::astrologersListMain.isInitialized) {
                astrologersListMain =
                    astrologersListMain!!.plus(astrologerListResponseBean.data)
            } else {
                astrologersListMain = astrologerListResponseBean.data
            }
            binding.txtNoData.visibility = View.GONE
            binding.callHistoryrecyclerView.visibility = View.VISIBLE
            adapter.addAstrologers(astrologersListMain)
            adapter.notifyDataSetChanged()

            // A continuation key in the response means more pages remain.
            if (astrologerListResponseBean.lastEvaluatedKey != null) {

                isSecondCall = true

                // Copies pk, sk and user_status from the response key into the next request. Page
                // size "10", category and type stay the same as the first request.
                val lastEvaluatedKeyAstrologer =
                    AstrologerListRequestBean.lastEvaluatedKeyAstrologer()
                lastEvaluatedKeyAstrologer.pk =
                    astrologerListResponseBean.lastEvaluatedKey!!.pk
                lastEvaluatedKeyAstrologer.sk =
                    astrologerListResponseBean.lastEvaluatedKey!!.sk
                lastEvaluatedKeyAstrologer.user_status =
                    astrologerListResponseBean.lastEvaluatedKey!!.user_status

                val astrologerData =
                    AstrologerListRequestBean("astrologer", "marriage", "10", "chat", lastEvaluatedKeyAstrologer )

                astrologerListRequestBean = astrologerData
                Log.i("scroll_tag_chat","Astrologer request bean -----------" + astrologerListRequestBean)

                // Re-arms the scroll receiver so the next bottom scroll loads this page.
                isBottomChatCalled = false

                // Shows the bottom spinner at the end of the list, since more pages remain.
                requireView().findViewById<ProgressBar>(R.id.chatProgressBar).visibility =
                    View.VISIBLE
            } else {
                // No key means this was the last page. The flag stays true, so scroll broadcasts
                // return early until the next onResume.
                isBottomChatCalled = true
                Log.i("scroll_tag_chat", "is last call--------------------")
            }

        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MarriageChatFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MarriageChatFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Opens the chat screen. The channel name is astrologer sk plus "_" plus user id; for example
     * sk "A12" and user "U7" give "A12_U7".
     */
    private fun redirectToTwilioChat(astrologerData: AstrologerData) {
        val gson = Gson()

        // Reads the login JSON from prefs, which astrologerStatus has just rewritten with the
        // combined balance.
        val loginObject =
            gson.fromJson<LoginResponseBean>(
                prefs.loginResponse,
                LoginResponseBean::class.java
            )

        val uniqueName = astrologerData.sk + "_" + loginObject.login_detail.user_id

        val intent = Intent(activity, TwilioChatActivity::class.java)
        intent.putExtra("channel_name", uniqueName)
        intent.putExtra("astrologer_email", astrologerData.email)
        intent.putExtra("astrologer_id", astrologerData.sk)
        intent.putExtra("last_time_stamp", astrologerData.updatedAt)
        // Concatenating with "" makes each extra a String; a null value becomes the text "null".
        intent.putExtra("chat_rate", "" + astrologerData.chat_rate)
        intent.putExtra("full_name", "" + astrologerData.full_name)
        intent.putExtra("profile_image", "" + astrologerData.profile_image)
        intent.putExtra("chat_category", "marriage")
        startActivity(intent)
        // Re-enables the chat buttons that the chat now tap disabled.
        adapter.disableButton = false
    }

    /**
     * Asks the server for this astrologer's status for the given type and customer. Only a
     * successful response goes on to astrologerStatus; a failure re-enables the buttons.
     */
    private fun astrologerStatusObserver(
        astrologerId: String,
        type: String,
        astrologerData: AstrologerData,
        customerId: String
    ) {
        activity?.let {
            viewModel.astrologerStatusRequest(astrologerId, type, customerId)
                .observe(viewLifecycleOwner, { it ->
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                binding.llProgressBar.visibility = View.GONE
                                resource.data?.let { response ->
                                    astrologerStatus(response, astrologerData)
                                }
                            }
                            Status.ERROR -> {
                                binding.llProgressBar.visibility = View.GONE
                                adapter.disableButton = false
                            }
                            Status.LOADING -> {
                                // The full overlay stays visible until the status request
                                // finishes.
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
        // The usable balance is wallet amount plus credits. For example, 50 and 10 give 60.0.
        val wallet_amount = astrologerStatusReponseBean.customer_details.wallet_amount.toFloat()
            .plus(astrologerStatusReponseBean.customer_details.credits.toFloat())
        // Saving the combined balance back into prefs means later reads of loginResponse see it.
        obj.data.wallet_amount = wallet_amount.toString()
        val gson = Gson()
        val json: String = gson.toJson(obj)
        prefs.loginResponse = json
        // A chat needs at least three minutes at the chat rate. With a balance of 60.0 and a rate
        // of 25, 60 < 75, so the funds alert shows. toInt drops the fraction, so 74.9 counts as
        // 74.
        if (wallet_amount.toInt() < 3 * astrologerData.chat_rate.toInt()) {
            adapter.disableButton = false
            showFundsAlert()
        } else if (astrologerStatusReponseBean.astrologer_data[0].is_online_chat == "true") {
            // A free astrologer is tracked and the chat opens. A busy astrologer gets showAlert,
            // which also re-enables the buttons.
            if (!astrologerStatusReponseBean.astrologer_data[0].is_busy) {
                val map = mutableMapOf<String, Any>(
                    "Balance" to wallet_amount.toString(),
                    "Expert Rate" to astrologerStatusReponseBean.astrologer_data[0].chat_rate
                )
                Utility.getMixpanel()
                    .trackMap("Chat Button Clicked on Home Call Page", map)

                redirectToTwilioChat(astrologerData)
            } else {
                showAlert()
            }
        } else {
            // An offline astrologer re-enables the buttons and shows a short toast.
            adapter.disableButton = false
            Toast.makeText(
                context,
                "Expert is not available right now",
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume returns the list to the top, matching the reload from page one.
        binding.businessNestedScroll.scrollTo(0, 0)

        // Reset the accumulated list before reloading
        if (::astrologersListMain.isInitialized) {
            // Only reset when already set; on the first resume there is nothing to clear, and
            // retrieveList initialises the list.
            astrologersListMain = ArrayList()
        }

        Log.v("scroll_tag_chat"," Business chat On Resume  called")

        context?.let {
            // Registered here and unregistered in onPause, so only the resumed fragment reacts to
            // scroll broadcasts.
            LocalBroadcastManager.getInstance(it).registerReceiver(
                onScrollReceiver,
                IntentFilter("ACTION_SCROLL")
            )
        }

        isSecondCall = false
        // Blocks scroll loads until the first page returns with a continuation key.
        isBottomChatCalled = true
        // The first-page request carries no continuation key.
        astrologerListRequestBean =
            AstrologerListRequestBean("astrologer", "marriage", "10", "chat")

        // The list stays hidden until SUCCESS or ERROR shows it again.
        binding.callHistoryrecyclerView.visibility = View.GONE
        astrologersListObserver(astrologerListRequestBean)
    }

    override fun onPause() {
        super.onPause()
        Log.v("scroll_tag_chat"," Career chat On Pause  called")
        // The receiver is unregistered right after, and onResume sets the flag to true again
        // before any new broadcast can arrive.
        isBottomChatCalled = false

        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(
                onScrollReceiver
            )
        }
    }

    /**
     * Shows the busy dialog. Any dialog already shown under ProfileFragment.TAG is removed first,
     * so two dialogs never stack, and the transaction goes on the back stack.
     */
    fun showAlert() {
        adapter.disableButton = false
        val helpSupportDialog: SingleButtonDialogFragment = SingleButtonDialogFragment.newInstance(
            "Expert is busy!",
            "Expert is busy with another client please try again after some time."
        )
        helpSupportDialog.txtOkay = {
            println("Clicked Okay in Support popup")
        }

        // Without a fragment manager, ft is null and no dialog is shown.
        val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
        val prev: Fragment? =
            fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null) {
            ft?.remove(prev)
        }
        ft?.addToBackStack(null)
        ft?.let { helpSupportDialog.show(it, ProfileFragment.TAG) }
    }

    /**
     * Shows the insufficient-funds dialog. Recharge opens WalletViewActivity, and dismiss only
     * logs. The same tag handling as showAlert replaces any earlier dialog.
     */
    private fun showFundsAlert() {
        val addAddress: HoroscopeDialogFragment =
            HoroscopeDialogFragment.newInstance(
                "Insufficient-Funds",
                "Please recharge to continue communicating with the expert",
                "Recharge"
            )
        addAddress.txtOkay = {
            val intent = Intent(activity, WalletViewActivity::class.java)
            startActivity(intent)

        }

        addAddress.txtDismiss = {
            println("User denied to update profile")
        }
        val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
        val prev: Fragment? =
            fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null) {
            ft?.remove(prev)
        }
        ft?.addToBackStack(null)
        addAddress.show(ft!!, ProfileFragment.TAG)
    }
}
