/*
 * Shows the astrologers available for love-category chat, loads them page by page, and opens a
 * chat session after a few checks. onResume starts a fresh first-page request. retrieveList
 * appends each page to astrologersListMain and, when the response has a lastEvaluatedKey, stores
 * the next-page request in astrologerListRequestBean, which the ACTION_SCROLL local broadcast then
 * sends. The isBottomChatCalled flag gates that broadcast so one page request runs at a time, and
 * isSecondCall picks which progress bar shows. A chat tap runs astrologerStatusObserver, then
 * astrologerStatus checks balance, online and busy state before redirectToTwilioChat starts the
 * chat activity.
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

class LoveChatFragment : Fragment() {

    /**
     * Set in onCreateView and used by every handler below, so none of them may run before the view
     * is inflated.
     */
    lateinit var binding: FragmentCallAstrologersListBinding
    private lateinit var viewModel: CallViewModel
    private lateinit var adapter: AstrologerChatAdapter
    /**
     * Parsed from the stored login JSON in onViewCreated. The chat click reads the user id from
     * it, and astrologerStatus writes the fresh wallet total into it and saves it back to prefs.
     */
    lateinit var obj: LoginResponseBean
    /**
     * Holds the request for the next page to fetch. onResume sets the first-page request,
     * retrieveList replaces it with one carrying the last evaluated key, and the scroll receiver
     * sends whatever it holds.
     */
    lateinit var astrologerListRequestBean: AstrologerListRequestBean
    /**
     * Every row received since the last onResume. It stays uninitialized until the first
     * successful page, which is why the isInitialized checks guard it.
     */
    lateinit var astrologersListMain: List<AstrologerData>
    val prefs by lazy {
        Prefs(MainApplication.getInstance())

    }

    /**
     * Filled only from the arguments bundle that newInstance writes; both stay null without
     * arguments.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Handles each ACTION_SCROLL local broadcast while the fragment is resumed. The flag is
     * checked and set before the request, so repeated broadcasts during one load start no extra
     * requests. retrieveList clears it only when another page exists, and the ERROR branch clears
     * it so the next scroll retries the same request.
     */
    private val onScrollReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("scroll_tag_chat", "Career chat fragment----------- BOTTOM SCROLL")
            if (isBottomChatCalled) return
            isBottomChatCalled = true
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

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_call_astrologers_list, container, false)
        // Records the category selection as an analytics event each time the view is created.
        Utility.updateMixPanel("Area of Interest selected in Home (Chat)", "Area of Interest", "Love")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        val gson = Gson()
        // Must run before setupUI, because the chat click handler reads the user id from obj.
        obj = gson.fromJson(prefs?.loginResponse, LoginResponseBean::class.java)
        setupUI()
    }


    /**
     * ViewModel scoped to this fragment, built through ViewModelFactory around the Retrofit API
     * service.
     */
    private fun setupViewModel() {
        viewModel =
            ViewModelProviders.of(
                this,
                ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
            ).get(CallViewModel::class.java)
    }


    private fun setupUI() {

        binding.callHistoryrecyclerView.layoutManager = LinearLayoutManager(activity)
        // Starts empty; rows arrive through addAstrologers in retrieveList.
        adapter = AstrologerChatAdapter(arrayListOf())
        binding.callHistoryrecyclerView.adapter = adapter


        // A row tap opens the astrologer's profile, passing the row data and the love category.
        adapter.onItemClick = {
            val intent = Intent(activity, ProfileViewActivity::class.java)
            intent.putExtra("PROFILE_DATA", it)
            intent.putExtra("chat_category","love")
            startActivity(intent)
        }


        // The button is disabled here and re-enabled by the funds alert, the busy alert, a failed
        // request, or the redirect to chat.
        adapter.onChatNowClick = {
            Log.e("HealthFragment", "Chat Now")
            adapter.disableButton = true
            binding.llProgressBar.visibility = View.VISIBLE
            astrologerStatusObserver(it.sk, "chat", it, obj.login_detail.user_id)
        }


    }

    val lastEvaluatedKey = JsonObject()



    /**
     * Each call asks the view model for a new request and attaches an observer tied to the view
     * lifecycle. Nothing happens while the fragment has no activity.
     */
    private fun astrologersListObserver(astrologerListRequestBean: AstrologerListRequestBean) {

        activity?.let {
            viewModel.getAstrologers(astrologerListRequestBean).observe(
                viewLifecycleOwner,
                Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            // Success hides both progress bars and passes any non-null body to
                            // retrieveList.
                            Status.SUCCESS -> {


                                binding.callHistoryrecyclerView.visibility = View.VISIBLE
                                binding.llProgressBar.visibility = View.GONE
                                binding.chatProgressBar.visibility = View.GONE
                                if (null != resource.data) {
                                    retrieveList(resource.data)
                                }
                            }
                            Status.ERROR -> {
                                // Clearing the flag lets the next scroll broadcast retry with the
                                // unchanged request bean.
                                isBottomChatCalled = false
                                binding.callHistoryrecyclerView.visibility = View.VISIBLE
                                binding.llProgressBar.visibility = View.GONE
                                binding.chatProgressBar.visibility = View.GONE


                            }
                            Status.LOADING -> {
                                // Once a page has been shown, isSecondCall is true, so only the
                                // small bottom bar appears instead of the full overlay.
                                requireView().findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE
                                if(isSecondCall){
                                    binding.chatProgressBar.visibility = View.VISIBLE
                                }else{
                                    binding.llProgressBar.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                })

        }


    }

    /**
     * False until a page with a lastEvaluatedKey arrives, and reset in onResume. It picks the
     * progress bar and keeps an empty later page from showing the no-data message.
     */
    var isSecondCall: Boolean = false

    private fun retrieveList(astrologerListResponseBean: AstrologerListResponseBean) {

        // An empty first page shows the no-data text. An empty later page falls through to the
        // else branch, so the list stays visible and paging state still follows its key.
        if (astrologerListResponseBean.data.size == 0 && !isSecondCall) {
            binding.txtNoData.visibility = View.VISIBLE
            binding.callHistoryrecyclerView.visibility = View.GONE

        }
        else {

            // Pages are joined into a new list; for example, 10 rows followed by 10 more give 20.
            // The whole list is then handed to the adapter.
            if(this::astrologersListMain.isInitialized){
                astrologersListMain = astrologersListMain + astrologerListResponseBean.data
            }else{
                astrologersListMain = astrologerListResponseBean.data
            }

            binding.txtNoData.visibility = View.GONE
            binding.callHistoryrecyclerView.visibility = View.VISIBLE
            adapter.addAstrologers(astrologersListMain)
            adapter.notifyDataSetChanged()

            // A key means more rows remain. The next request keeps the category, page size 10 and
            // type, but carries pk, sk and user_status from the key, and the flag is cleared so
            // the next scroll sends it. Without a key the flag stays set, so later broadcasts do
            // nothing.
            if(astrologerListResponseBean.lastEvaluatedKey!=null){
                isSecondCall = true
                val lastEvaluatedsKey = AstrologerListRequestBean.lastEvaluatedKeyAstrologer()
                lastEvaluatedsKey.pk = astrologerListResponseBean.lastEvaluatedKey!!.pk
                lastEvaluatedsKey.sk = astrologerListResponseBean.lastEvaluatedKey!!.sk
                lastEvaluatedsKey.user_status = astrologerListResponseBean.lastEvaluatedKey!!.user_status
                astrologerListRequestBean = AstrologerListRequestBean("astrologer","love","10","chat",lastEvaluatedsKey)
                Log.i("scroll_tag_chat","Astrologer request bean -----------"+astrologerListRequestBean)
                isBottomChatCalled = false
                binding.chatProgressBar.visibility = View.VISIBLE

            }else{
                isBottomChatCalled = true
                Log.i("scroll_tag_chat","is last call--------------------")
            }
        }
    }

    /**
     * Re-reads the login data from prefs, which by now holds the wallet total saved in
     * astrologerStatus. The channel name joins the astrologer sk and the user id with an
     * underscore; for example, sk A7 and user 42 give A7_42.
     */
    private fun redirectToTwilioChat(astrologerData: AstrologerData) {
        var obj = Gson().fromJson(prefs?.loginResponse, LoginResponseBean::class.java)

        var channelName = astrologerData.sk + "_" + (obj.login_detail.user_id)

        var intent = Intent(activity, TwilioChatActivity::class.java)
        intent.putExtra("channel_name", channelName)
        intent.putExtra("astrologer_email", astrologerData.email)
        intent.putExtra("astrologer_id", astrologerData.sk)
        intent.putExtra("last_time_stamp", astrologerData.updatedAt)
        intent.putExtra("chat_rate", "" + astrologerData.chat_rate)
        intent.putExtra("full_name", "" + astrologerData.full_name)
        intent.putExtra("profile_image", "" + astrologerData.profile_image)
        intent.putExtra("chat_category","love")
        startActivity(intent)
        // Re-enables the chat button once the activity is started, so the user can tap again after
        // returning.
        adapter.disableButton = false
    }


    // Astrologer Status check
    private fun astrologerStatusObserver(
        astrologerId: String,
        type: String,
        astrologerData: AstrologerData,
        customerId: String) {

        // Requests the astrologer's status for the given type and customer. Success hands a
        // non-null body to astrologerStatus; an error hides the overlay and re-enables the chat
        // button.
        activity?.let {
            viewModel.astrologerStatusRequest(
                astrologerId,
                type,
                customerId
            )
                .observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {

                                binding.llProgressBar.visibility = View.GONE
                                if (resource.data != null) {
                                    astrologerStatus(resource.data, astrologerData)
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
     * Decides what a chat tap leads to: the funds alert, the busy alert, a not-available toast, or
     * the chat screen.
     */
    private fun astrologerStatus(
        astrologerStatusReponseBean: AstrologerStatusReponseBean,
        astrologerData: AstrologerData
    ) {
        // Spendable balance is the wallet amount plus credits, both converted to Float. It is
        // written into obj and prefs before any check, so the stored login data always carries the
        // latest total.
        val balance = (astrologerStatusReponseBean.customer_details.wallet_amount.toFloat() +
                astrologerStatusReponseBean.customer_details.credits.toFloat())


        obj.data.wallet_amount = balance.toString()
        prefs?.loginResponse = Gson().toJson(obj)

        // Chat needs a balance of at least three times the astrologer's chat rate, compared after
        // truncating to Int. For example, wallet 40.5 plus credits 10 gives 50.5, which becomes
        // 50; a rate of 20 needs 60, so the funds alert shows.
        if (  balance.toInt() < (astrologerData.chat_rate.toInt() * 3)) {

            adapter.disableButton = false
            showFundsAlert()
        } else {
            // Only the first entry of astrologer_data is read.
            val astrologerStatusBlock = astrologerStatusReponseBean.astrologer_data[0]


            // Online state arrives as text and must equal the string true.
            if (astrologerStatusBlock.is_online_chat.equals("true")) {

                if (!astrologerStatusBlock.is_busy) {
                    // Sends the balance and the expert's rate as analytics properties before
                    // opening the chat.
                    val eventParams = listOfNotNull(
                        "Balance" to balance.toString(),
                        "Expert Rate" to astrologerStatusBlock.chat_rate
                    ).toMap()
                    Utility.mixpanel.trackMap("Chat Button Clicked on Home Call Page", eventParams)

                    redirectToTwilioChat(astrologerData)
                } else {

                    showAlert()
                }
            } else {
                adapter.disableButton = false
                Toast.makeText(context, "Expert is not available right now", Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * Every resume restarts paging from the first page. It scrolls to the top, empties the
     * collected list, registers the scroll receiver and hides the list until data arrives. The
     * flag is set so scroll broadcasts are ignored until retrieveList learns whether another page
     * exists.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<NestedScrollView>(R.id.businessNestedScroll).scrollTo(0,0)
        if(this::astrologersListMain.isInitialized){
            astrologersListMain = arrayListOf()
        }
        Log.v("scroll_tag_chat", " Business chat On Resume  called")
        context?.let { LocalBroadcastManager.getInstance(it).registerReceiver(onScrollReceiver, IntentFilter("ACTION_SCROLL")) }
        binding.callHistoryrecyclerView.visibility = View.GONE
        isSecondCall = false
        isBottomChatCalled = true
        astrologerListRequestBean = AstrologerListRequestBean("astrologer","love","10","chat")
        astrologersListObserver(astrologerListRequestBean)
    }


    /**
     * Unregisters the scroll receiver registered in onResume, so no page loads start while paused.
     */
    override fun onPause() {
        super.onPause()
        Log.v("scroll_tag_chat", " Career chat On Pause  called")
        isBottomChatCalled = false
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(onScrollReceiver) }
    }



    /**
     * Re-enables the chat button and shows the busy dialog. Any fragment already under
     * ProfileFragment.TAG is removed in the same transaction, so one dialog with that tag is
     * shown.
     */
    fun showAlert() {

        adapter.disableButton = false
        val newFragment = SingleButtonDialogFragment.newInstance("Expert is busy!", "Expert is busy with another client please try again after some time.")
        newFragment.txtOkay = { println("Clicked Okay in Support popup") }
        val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
        val prev: Fragment? = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)


        prev?.let {
            ft?.remove(it)
        }
        ft?.addToBackStack(null)
        ft?.let {
            newFragment.show(it, ProfileFragment.TAG)
        }


    }

    /**
     * Recharge opens WalletViewActivity. The dialog is shown with the same replace-by-tag handling
     * as showAlert.
     */
    private fun showFundsAlert() {

        val fragobj = HoroscopeDialogFragment.newInstance("Insufficient-Funds", "Please recharge to continue communicating with the expert", "Recharge")
        fragobj.txtOkay = {
            val intent = Intent(activity, WalletViewActivity::class.java)
            startActivity(intent)
        }
        fragobj.txtDismiss = { println("User denied to update profile") }
        val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
        val prev: Fragment? = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)

        prev?.let {
            ft?.remove(it)
        }
        ft?.addToBackStack(null)
        fragobj.show(ft!!, ProfileFragment.TAG)

    }



    /**
     * Stores both strings in the arguments bundle, where onCreate reads them back under the same
     * keys.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LoveChatFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
