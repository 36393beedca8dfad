/*
 * Shows a paged list of astrologers offering health chat, where tapping a card opens their profile
 * and "chat now" runs a status check before opening a chat. Each onResume asks the view model for
 * the first page of ten. Later pages are fetched when a local "ACTION_SCROLL" broadcast arrives,
 * using the continuation key from the previous response. The flags isBottomChatCalled and
 * isSecondCall gate those fetches and pick which progress indicator shows. The chat path disables
 * the button, asks for the expert's status, and refreshes the wallet balance stored in prefs. It
 * then ends in the chat activity, a funds alert, a busy alert or a toast.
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
import androidx.fragment.app.FragmentManager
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
import com.weldazo.astroveda.user.view.chatModule.twilio.TwilioChatActivity
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.view.profileModule.ProfileViewActivity
import com.weldazo.astroveda.user.view.profileModule.WalletViewActivity
import com.weldazo.astroveda.user.viewModel.CallViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Resource
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility
import kotlin.math.floor

/**
 * A simple [Fragment] subclass.
 * Use the [HealthChatFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HealthChatFragment : Fragment() {
    /**
     * Filled by onCreate from the "param1" and "param2" arguments that newInstance writes.
     */
    private var param1: String? = null
    private var param2: String? = null
    lateinit var layoutManager: LinearLayoutManager

    private lateinit var adapter: AstrologerChatAdapter
    private lateinit var viewModel: CallViewModel
    /**
     * Separate from the local lastEvaluatedKey built in retrieveList for the next page request.
     */
    val lastEvaluatedKey=JsonObject()

    /**
     * Login data parsed from prefs in onViewCreated. The chat-now handler and astrologerStatus
     * read it, and astrologerStatus writes the refreshed wallet amount back into it.
     */
    lateinit var obj: LoginResponseBean
    val prefs: Prefs by lazy {
        Prefs(MainApplication.instance)
    }
    /**
     * Accumulates every page fetched since the last onResume. The isInitialized checks guard the
     * first assignment.
     */
    lateinit var astrologersListMain:List<AstrologerData>
    /**
     * Holds the request for the next page. onResume sets it to the first-page request, and
     * retrieveList replaces it with one carrying the continuation key.
     */
    lateinit var astrologerListRequestBean: AstrologerListRequestBean

    lateinit var binding: FragmentCallAstrologersListBinding

    /**
     * False while the first page is loading, true once a response has returned a continuation key.
     * It chooses the small bottom spinner over the full overlay and stops an empty later page from
     * showing the no-data view.
     */
    var isSecondCall=false

    /**
     * Registered in onResume and unregistered in onPause, so scroll broadcasts only trigger
     * fetches while the fragment is resumed.
     */
    private val onScrollReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("scroll_tag_chat","Health chat fragment----------- BOTTOM SCROLL")
            // The flag is raised before fetching so repeated broadcasts cannot start duplicate
            // requests. retrieveList lowers it only when another page exists, and an error lowers
            // it so a later scroll retries.
            if (isBottomChatCalled) return
            isBottomChatCalled=true
            // Load the next page of astrologers
            Log.i("scroll_tag_chat","second call initiatedddddddd")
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
        // Binds the shared astrologer-list layout. setupUI, onResume and the observers reach its
        // views through this binding or through requireView.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_call_astrologers_list, container, false
        )
        // Records an analytics event marking Health as the chosen area of interest for chat.
        Utility.updateMixPanel("Area of Interest selected in Home (Chat)","Area of Interest","Health")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before onResume calls astrologersListObserver, and the
        // lifecycle runs onViewCreated first.
        setupViewModel()
        val gson = Gson()

        // Fails if the stored login JSON is missing or malformed, and later code depends on obj
        // being initialised.
        obj = gson.fromJson(prefs.loginResponse, LoginResponseBean::class.java)


        setupUI()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(CallViewModel::class.java)
    }

    private fun setupUI() {


        // The adapter starts empty and is filled by retrieveList as pages arrive.
        layoutManager = LinearLayoutManager(activity)
        binding.callHistoryrecyclerView.layoutManager = layoutManager
        adapter = AstrologerChatAdapter(arrayListOf())
        binding.callHistoryrecyclerView.adapter = adapter
        // Opens the profile screen with the tapped astrologer and the "health" category.
        adapter.onItemClick = {
            var intent = Intent(activity, ProfileViewActivity::class.java)
            intent.putExtra("PROFILE_DATA", it)
            intent.putExtra("chat_category","health")
            startActivity(intent)

        }

        // Estimates how many whole minutes the cached balance buys at the expert's chat rate, in
        // milliseconds, and logs the result. For example, 250 at rate 20 gives floor(12.5) = 12
        // minutes, which is 720000. The status request is then sent with the expert's sk and the
        // user's id.
        adapter.onChatNowClick = {
            // The chat button stays disabled until the status check ends in a chat launch, the
            // busy alert, the funds alert or a failed request, which blocks repeated taps.
            adapter.disableButton = true
            val amount = obj.data.wallet_amount.toFloat()
            val minutes = (floor(
                (amount / it.chat_rate!!.toInt()).toDouble()
            ).toFloat() * 60 * 1000).toLong()
            Log.e("HealthFragment",minutes.toString())

            binding.llProgressBar.visibility=View.VISIBLE

            astrologerStatusObserver(it.sk!!,"chat",it,obj.login_detail.user_id)
        }
    }

    private fun astrologersListObserver(astrologerListRequestBean: AstrologerListRequestBean) {

        activity?.let {
            // Each call starts a new observation tied to the view lifecycle, so it stops when the
            // view is destroyed.
            viewModel.getAstrologers(astrologerListRequestBean).observe(viewLifecycleOwner, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<RecyclerView>(R.id.callHistoryrecyclerView).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.llProgressBar).visibility = View.GONE
                            requireView().findViewById<ProgressBar>(R.id.chatProgressBar).visibility = View.GONE


                            resource.data?.let {
                                retrieveList(resource.data)
                            }

                        }

                        Status.ERROR -> {
                            // Lowering the flag lets the next scroll broadcast retry the same
                            // request.
                            isBottomChatCalled = false
                            requireView().findViewById<RecyclerView>(R.id.callHistoryrecyclerView).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.llProgressBar).visibility = View.GONE
                            requireView().findViewById<ProgressBar>(R.id.chatProgressBar).visibility = View.GONE
                        }

                        Status.LOADING -> {
                            requireView().findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE

                            // Later pages show the small spinner below the list, while the first
                            // load shows the full-screen overlay.
                            if(isSecondCall)
                                requireView().findViewById<ProgressBar>(R.id.chatProgressBar).visibility = View.VISIBLE
                            else
                                requireView().findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    private fun retrieveList(astrologerListResponseBean: AstrologerListResponseBean) {

        // Shows the no-data view only when the first page is empty. An empty later page falls
        // through to the else branch and adds nothing.
        if (astrologerListResponseBean.data.size==0&&!isSecondCall)
        {
            requireView().findViewById<BrandonGrotesqueRegularTextView>(R.id.txtNoData).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.callHistoryrecyclerView).visibility = View.GONE

        }
        else
        {
            if(this::astrologersListMain.isInitialized)
            {
                // Concatenation builds a new list, so earlier pages stay and the new page goes
                // after them.
                astrologersListMain = astrologersListMain+astrologerListResponseBean.data
            }
            else{
                astrologersListMain = astrologerListResponseBean.data
            }

            requireView().findViewById<BrandonGrotesqueRegularTextView>(R.id.txtNoData).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.callHistoryrecyclerView).visibility = View.VISIBLE


            // Passes the whole accumulated list, not just the new page, and then refreshes the
            // adapter with notifyDataSetChanged.
            adapter.addAstrologers(astrologersListMain)
            adapter.notifyDataSetChanged()

            // A non-null continuation key means more pages exist. It is copied into the next
            // request so the following fetch resumes after this page.
            if(astrologerListResponseBean.lastEvaluatedKey!=null)
            {
                isSecondCall=true
                val lastEvaluatedKey= AstrologerListRequestBean.lastEvaluatedKeyAstrologer()
                lastEvaluatedKey.pk = astrologerListResponseBean.lastEvaluatedKey!!.pk
                lastEvaluatedKey.sk = astrologerListResponseBean.lastEvaluatedKey!!.sk

                // user_status is copied only when the response carries a non-empty value.
                if(astrologerListResponseBean.lastEvaluatedKey!!.user_status!="")
                {
                    lastEvaluatedKey.user_status = astrologerListResponseBean.lastEvaluatedKey!!.user_status
                }

                // Same type, category, page size and mode as the first-page request in onResume,
                // plus the continuation key.
                astrologerListRequestBean = AstrologerListRequestBean("astrologer", "health", "10","chat",lastEvaluatedKey)
                Log.i("scroll_tag_chat","Astrologer request bean -----------"+astrologerListRequestBean)

                // Re-opens scroll-triggered loading and shows the bottom spinner until the next
                // page arrives.
                isBottomChatCalled=false
                requireView().findViewById<ProgressBar>(R.id.chatProgressBar).visibility = View.VISIBLE


            }
            else{
                // No continuation key means this was the last page, so later scroll broadcasts are
                // ignored.
                isBottomChatCalled=true
                Log.i("scroll_tag_chat","is last call--------------------")
            }

        }
    }


    private fun redirectToTwilioChat(astrologerData: AstrologerData) {

        val gson = Gson()

        // Re-reads the login from prefs, which astrologerStatus has just updated, rather than
        // using the field.
        val obj: LoginResponseBean = gson.fromJson(prefs.loginResponse, LoginResponseBean::class.java)

        // The channel name joins the astrologer's sk and the user's id with an underscore; for
        // example, "A1" and "U9" give "A1_U9".
        val channelName = "${astrologerData.sk}_" + obj.login_detail.user_id
        val intent = Intent(activity, TwilioChatActivity::class.java)
        intent.putExtra("channel_name", channelName)
        intent.putExtra("astrologer_email", astrologerData.email)
        intent.putExtra("astrologer_id", astrologerData.sk)
        intent.putExtra("last_time_stamp", astrologerData.updatedAt)

        intent.putExtra("chat_rate", "" + astrologerData.chat_rate)
        intent.putExtra("full_name", "" + astrologerData.full_name)
        intent.putExtra("profile_image", "" + astrologerData.profile_image)
        intent.putExtra("chat_category", "health")

        startActivity(intent)

        // Re-enables the chat buttons once the chat activity has been launched.
        adapter.disableButton = false
    }


    /**
     * Asks the server for the expert's availability and the customer's current balance. Only a
     * successful response goes on to astrologerStatus.
     */
    private fun astrologerStatusObserver(astrologerId: String,Type:String, astrologerData: AstrologerData,customerId:String) {
        activity?.let {
            viewModel.astrologerStatusRequest(astrologerId,Type,customerId).observe(viewLifecycleOwner, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.llProgressBar.visibility  = View.GONE
                            binding.chatProgressBar.visibility  = View.GONE

                            resource.data?.let {
                                astrologerStatus(resource.data,astrologerData)
                            }

                        }

                        Status.ERROR -> {
                            // Re-enables the button so the user can tap again after a failed
                            // request.
                            adapter.disableButton = false
                            binding.llProgressBar.visibility  = View.GONE
                            binding.chatProgressBar.visibility  = View.GONE
                        }

                        Status.LOADING -> {
                            binding.llProgressBar.visibility  = View.VISIBLE
                        }
                    }
                }
            })
        }
    }


    private fun astrologerStatus(astrologerStatusReponseBean: AstrologerStatusReponseBean, astrologerData: AstrologerData) {


        // The spendable balance is wallet plus credits. It is stored back into obj and prefs so
        // later taps and redirectToTwilioChat see it.
        val walletAmount = astrologerStatusReponseBean.customer_details.wallet_amount.toFloat()+astrologerStatusReponseBean.customer_details.credits.toFloat()
        obj.data.wallet_amount = walletAmount.toString()

        val gson = Gson()

        val json_string = gson.toJson(obj)
        prefs.loginResponse = json_string

        // At least three units of the chat rate are needed to start. For example, a balance of
        // 55.5 truncates to 55, and rate 20 needs 60, so the funds alert shows.
        if (walletAmount.toInt() < (astrologerData.chat_rate!!.toInt() * 3)) {
            adapter.disableButton = false
            showFundsAlert()
        } else
        {
            // Only the first entry of astrologer_data is checked, and online status is compared as
            // the string "true".
            if (astrologerStatusReponseBean.astrologer_data[0].is_online_chat == "true") {
                if (!astrologerStatusReponseBean.astrologer_data[0].is_busy) {
                    // Sends the balance and the expert's rate with the chat-start analytics event.
                    val map = listOfNotNull(
                        "Balance" to walletAmount.toString(),
                        "Expert Rate" to astrologerStatusReponseBean.astrologer_data[0].chat_rate

                    ).toMap()
                    Utility.mixpanel.trackMap("Chat Button Clicked on Home Call Page", map)


                    redirectToTwilioChat(astrologerData)


                } else {
                    // showAlert re-enables the button itself.
                    showAlert()

                }
            } else {
                adapter.disableButton = false
                Toast.makeText(context, "Expert is not available right now", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Scrolls back to the top, because the list is reloaded from the first page below.
        binding.businessNestedScroll.scrollTo(0,0)
        Log.v("scroll_tag_chat"," Health chat On Resume called")
        if(this::astrologersListMain.isInitialized)
        {
            // Clears pages kept from before the pause so the reload does not append to them.
            astrologersListMain = arrayListOf()
        }

        // Start listening for the scroll event
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                onScrollReceiver,
                IntentFilter("ACTION_SCROLL")
            )
        }
        // The list stays hidden until the first page succeeds.
        binding.callHistoryrecyclerView.visibility = View.GONE
        isSecondCall=false
        // Blocks scroll-triggered fetches until the first page shows whether a continuation key
        // exists.
        isBottomChatCalled = true
        astrologerListRequestBean = AstrologerListRequestBean("astrologer","health", "10","chat")
        astrologersListObserver(astrologerListRequestBean)


    }

    override fun onPause() {
        super.onPause()
        Log.v("scroll_tag_chat"," Health chat On Pause  called")
        // Cleared on pause; onResume raises it again before fetching.
        isBottomChatCalled=false
        // Stop listening for the scroll event
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(
                onScrollReceiver
            )
        }
    }

    fun showAlert() {

        adapter.disableButton = false
        val alertFragment = SingleButtonDialogFragment.newInstance(
            "Expert is busy!",
            "Expert is busy with another client please try again after some time."
        )
        alertFragment.txtOkay = {
            println("Clicked Okay in Support popup")

        }

        // Any fragment under ProfileFragment.TAG is removed in the same transaction before this
        // dialog is shown under that tag. The transaction is added to the back stack.
        val fragmentManager: FragmentManager? = fragmentManager
        val transaction = fragmentManager?.beginTransaction()

        val currentFragment = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)

        currentFragment?.let {
            transaction?.remove(it)
        }
        transaction?.addToBackStack(null)
        transaction?.let {
            it.let { it1 ->
                alertFragment.show(it1, ProfileFragment.TAG)
            }
        }


    }

    /**
     * Unlike showAlert, this does not re-enable the button, because the caller does that before
     * calling it.
     */
    private fun showFundsAlert() {

        val alertFragment = HoroscopeDialogFragment.newInstance(
            "Insufficient-Funds",
            "Please recharge to continue communicating with the expert",
            "Recharge"
        )
        // "Recharge" opens the wallet screen, while dismissing only prints a message.
        alertFragment.txtOkay = {
            val intent = Intent (activity, WalletViewActivity::class.java)
            startActivity(intent)
        }

        alertFragment.txtDismiss = {
            println("User denied to update profile")
        }

        val fragmentManager: FragmentManager? = fragmentManager
        val transaction = fragmentManager?.beginTransaction()

        val currentFragment = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)

        currentFragment?.let {
            transaction?.remove(it)
        }
        transaction?.addToBackStack(null)
        // Requires a fragment manager, since the transaction is forced non-null here.
        alertFragment.show(transaction!!, ProfileFragment.TAG)

    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HealthChatFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HealthChatFragment().apply {
                // Stores the values under the keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
