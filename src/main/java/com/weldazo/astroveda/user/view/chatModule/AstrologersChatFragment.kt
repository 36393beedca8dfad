/*
 * Shows a paged list of astrologers for chat in the "love" category and opens a chat after
 * checking the chosen astrologer's status and the user's wallet. onViewCreated builds the view
 * model, reads the stored login JSON into obj, sets up the adapter and requests the first page.
 * Each successful page goes to retrieveList, which merges it into astrologersListMain and swaps
 * astrologerListRequestBean for the next page's bean; the scroll listener later sends that bean
 * again. A Chat Now tap runs astrologerStatusObserver, and then astrologerStatus chooses a funds
 * alert, a busy alert, a toast or redirectToTwilioChat. isSecondCall and isBottomCalled carry the
 * paging state between these steps.
 */
package com.weldazo.astroveda.user.view.chatModule

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.weldazo.astroveda.R
import com.weldazo.astroveda.databinding.FragmentAstrologersChatBinding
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

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AstrologersChatFragment : Fragment() {

    var isBottomCalled: Boolean = false
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var adapter: AstrologerChatAdapter
    private lateinit var viewModel:CallViewModel
    lateinit var binding: FragmentAstrologersChatBinding
    lateinit var obj: LoginResponseBean

    lateinit var astrologerListRequestBean: AstrologerListRequestBean
    /**
     * False means the next list response is a first page: it replaces the list, shows the
     * full-screen loader and hides the list when empty. It becomes true once a response carries a
     * lastEvaluatedKey.
     */
    var isSecondCall: Boolean = false

    /**
     * Stays uninitialised until the first non-empty page arrives, which is why retrieveList checks
     * isInitialized before appending.
     */
    lateinit var  astrologersListMain : List<AstrologerData>
    val prefs: Prefs by lazy { Prefs(MainApplication.instance) }
    val lastEvaluatedKey=JsonObject()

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
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_astrologers_chat, container, false)

        binding.let {
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        val gson = Gson()
        // obj supplies the user id for status requests. astrologerStatus writes the refreshed
        // wallet amount back into it and into prefs.
        obj = gson.fromJson(prefs.loginResponse, LoginResponseBean::class.java)

        setupUI()

        // The first request has no last-evaluated key, so the server is asked for the first page.
        astrologerListRequestBean =
            AstrologerListRequestBean("astrologer", "love", "10", "chat")

        isSecondCall = false
        astrologersListObserver(astrologerListRequestBean)

        binding.historyIcon?.setOnClickListener {
            // Cleared before navigating away; onViewCreated clears it again when the view is
            // rebuilt, so the list restarts from a first page.
            isSecondCall = false
            Utility.updateMixPanel("Chat History Button clicked on Home (Chat)", "clicked",true);
            val navController = Navigation.findNavController(view)
            navController.navigate(R.id.action_astrologersChatFragment_to_chatHistoryFragment)
        }

        // Load the next page once the list is scrolled down to its end
        binding.callFragScroll?.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if ((v.getChildAt(v.childCount - 1) != null)) {
                // Fires when the scroll reaches the bottom of the last child while moving down.
                // With a 2400px child and an 800px viewport, it fires from scrollY 1600, but not
                // when scrolling up from 1600.
                if ((scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight)) && scrollY > oldScrollY) {
                    // isBottomCalled stops repeated scroll events from sending duplicate page
                    // requests. retrieveList clears it when another page exists and sets it for
                    // good on the last page; a failed request clears it too.
                    if(!isBottomCalled)
                    {
                        isBottomCalled=true;
                        // Sends the current field value, which retrieveList has already replaced
                        // with the next-page bean.
                        astrologersListObserver(astrologerListRequestBean)
                    }
                }
            }
        }
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment, and its factory wraps the Retrofit service in
        // ApiHelper. It must exist before the first list request in onViewCreated.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).
        get(CallViewModel::class.java)

    }

    private fun setupUI() {
        // Loads the animated loader resource into the custom_loader image inside llProgressBar.
        // The overridden callback only calls super.
        Glide.with(requireActivity())
            .load(R.raw.loader_gif)
            .apply(RequestOptions())
            .into(object :
                DrawableImageViewTarget(binding?.llProgressBar?.findViewById<AppCompatImageView>(R.id.custom_loader)) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(resource, transition)
                }
            })


        binding.callHistoryrecyclerView.layoutManager = LinearLayoutManager(activity)
        // Starts empty; retrieveList fills it with the combined page list.
        adapter = AstrologerChatAdapter(ArrayList())
        binding.callHistoryrecyclerView.adapter = adapter


        // Passes the whole AstrologerData to the profile screen, together with the fixed chat
        // category.
        adapter.onItemClick = { astrologerData ->
            val intent = Intent(activity, ProfileViewActivity::class.java)
            intent.putExtra("PROFILE_DATA", astrologerData)
            intent.putExtra("chat_category", "love")
            startActivity(intent)
        }

        // The status request identifies the astrologer by sk and the customer by the logged-in
        // user id parsed in onViewCreated.
        adapter.onChatNowClick = { astrologerData ->
            Log.e("HealthFragment","Chat Now")
            // The button stays disabled while the status request runs. The busy, low-funds,
            // failed-request and redirect paths enable it again.
            adapter.disableButton = true;
            binding.llProgressBar.visibility = View.VISIBLE
            astrologerStatusObserver(
                astrologerData.sk,
                "chat",
                astrologerData,
                obj.login_detail.user_id
            )

        }

    }

    private fun astrologersListObserver(astrologerListRequestBean: AstrologerListRequestBean) {
        activity?.let {
            // The observer is tied to the fragment view's lifecycle. Each call observes a fresh
            // LiveData from the view model.
            viewModel.getAstrologers(astrologerListRequestBean).observe(viewLifecycleOwner, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // Success hides both the full-screen and the bottom loader before the
                            // page is merged.
                            binding.callHistoryrecyclerView.visibility=View.VISIBLE;
                            binding.llProgressBar.visibility = View.GONE
                            binding.chatProgressBar.visibility = View.GONE
                            resource.data?.let { astrologerListResponseBean ->
                                retrieveList(astrologerListResponseBean)
                            }
                        }
                        Status.ERROR -> {
                            binding.callHistoryrecyclerView.visibility=View.VISIBLE;
                            binding.llProgressBar.visibility = View.GONE
                            binding.chatProgressBar.visibility = View.GONE
                            // Clearing the flag lets the next scroll to the bottom send the same
                            // unchanged bean again.
                            isBottomCalled = false
                        }
                        Status.LOADING -> {
                            // Later pages show only the small bottom loader. A first page shows
                            // the full-screen loader without its text.
                            binding.llProgressBar.findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE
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
        // An empty first page hides the list. An empty later page still goes through the else
        // branch, appends nothing and ends paging if it has no key.
        if (astrologerListResponseBean.data.size == 0 && !isSecondCall) {
            binding.callHistoryrecyclerView.visibility=View.GONE
        } else {

            // astrologersListMain holds every page received so far, and the whole combined list is
            // handed to the adapter each time. A first page starts it again.
            if(::astrologersListMain.isInitialized && isSecondCall) {
                astrologersListMain = astrologersListMain + astrologerListResponseBean.data
            }else{
                astrologersListMain=astrologerListResponseBean.data;
            }

            binding.callHistoryrecyclerView.visibility=View.VISIBLE;
            adapter.addAstrologers(astrologersListMain)
            adapter.notifyDataSetChanged()

            // Build the request for the next page from the last evaluated key
            if(astrologerListResponseBean.lastEvaluatedKey!=null) {
                // The next response will be appended, and its LOADING state will use the bottom
                // loader.
                isSecondCall = true;
                val astrologer=AstrologerListRequestBean.lastEvaluatedKeyAstrologer();
                astrologer.pk = astrologerListResponseBean.lastEvaluatedKey!!.pk;
                astrologer.sk = astrologerListResponseBean.lastEvaluatedKey!!.sk;
                astrologer.user_status = astrologerListResponseBean.lastEvaluatedKey!!.user_status;
                astrologerListRequestBean = AstrologerListRequestBean("astrologer", "love", "10", "chat",astrologer);
                Log.i("scroll_tag_chat","Astrologer request bean -----------"+astrologerListRequestBean);
                isBottomCalled=false;
                // The bottom loader stays visible until the next page's SUCCESS or ERROR hides it.
                binding.chatProgressBar.visibility=View.VISIBLE;
            }else{
                // With no key left this is the last page. Keeping the flag set stops further
                // scroll requests.
                isBottomCalled=true;
                Log.i("scroll_tag_chat","is last call--------------------");
            }
        }
    }

    private fun astrologerStatusObserver(
        astrologerId: String, type: String, astrologerData: AstrologerData, customerId: String) {
        activity?.let {
            // A new LiveData is observed on each tap, tied to the view lifecycle.
            viewModel.astrologerStatusRequest(astrologerId, type, customerId).observe(viewLifecycleOwner, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // Hiding the loader is all that happens here; each branch of
                            // astrologerStatus decides whether to re-enable the button.
                            binding.llProgressBar.visibility = View.GONE
                            resource.data?.let { astrologerStatusReponseBean ->
                                astrologerStatus(astrologerStatusReponseBean, astrologerData)
                            }

                        }
                        Status.ERROR -> {
                            binding.llProgressBar.visibility = View.GONE
                            // A failed status request re-enables the button, so the user can tap
                            // again.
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

    private fun astrologerStatus(astrologerStatusReponseBean: AstrologerStatusReponseBean,
        astrologerData: AstrologerData) {


        // The balance is wallet_amount plus credits, both parsed as Float; for example "120.5" and
        // "30" give 150.5. A non-numeric string throws NumberFormatException. The sum is saved
        // into the stored login JSON.
        val walletBalnce =
            astrologerStatusReponseBean.customer_details.wallet_amount.toFloat() + astrologerStatusReponseBean.customer_details.credits.toFloat()
        obj.data.wallet_amount = walletBalnce.toString()
        val gson = Gson()
        val json = gson.toJson(obj)
        prefs.loginResponse = json

        // The balance, truncated to an Int, must reach three times the chat rate. At a rate of 20
        // the threshold is 60, so a balance of 59.9 becomes 59 and shows the funds alert.
        if (walletBalnce.toInt() < astrologerData.chat_rate.toInt()*3) {
            adapter.disableButton = false;
            showFundsAlert()
        } else {
            // Only the first astrologer_data entry is read, and online status is a string compared
            // with "true".
            if (astrologerStatusReponseBean.astrologer_data[0].is_online_chat == "true") {
                if (astrologerStatusReponseBean.astrologer_data[0].is_busy) {
                    showAlert()
                } else {

                            // The same sum as walletBalnce, sent as the Balance property.
                            val amount =
                                astrologerStatusReponseBean.customer_details.wallet_amount.toFloat() +
                                    astrologerStatusReponseBean.customer_details.credits.toFloat()

                            // Both pairs are always present; the map is tracked as a Mixpanel
                            // event with the balance and the astrologer's rate.
                            val properties =
                                listOfNotNull(
                                    "Balance" to amount.toString(),
                                    "Expert Rate" to astrologerStatusReponseBean.astrologer_data[0]?.chat_rate
                                ).toMap()
                            Utility.mixpanel.trackMap("Chat Button Clicked on Home chat Page", properties)

                            // The button is re-enabled inside redirectToTwilioChat, after the chat
                            // activity starts.
                            redirectToTwilioChat(astrologerData)
                }
            } else {
                adapter.disableButton = false
                Toast.makeText(context, "Expert is not available right now", Toast.LENGTH_SHORT).show()
            }
        }
    }
/**
 * Re-enables the button and shows a one-button busy dialog. Any fragment already tagged
 * ProfileFragment.TAG is removed first, so dialogs do not stack. Adding to the back stack lets
 * Back dismiss it. If fragmentManager is null, nothing is shown.
 */
fun showAlert(){
    adapter.disableButton = false;
    val dialog = SingleButtonDialogFragment.newInstance("Expert is busy!",
        "Expert is busy with another client " +
                "please try again after some time.")

    dialog.txtOkay = {
        println("Clicked Okay in Support popup")
    }

    val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
    val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
    if (prev != null) {
        ft?.remove(prev)
    }
    ft?.addToBackStack(null)
    ft?.let { dialog.show(it, ProfileFragment.TAG) }
}
    /**
     * Offers a Recharge action that opens the wallet screen. This needs a non-null
     * fragmentManager, because ft!! throws otherwise. It shares the ProfileFragment.TAG
     * replace-and-back-stack steps with showAlert.
     */
    private fun showFundsAlert() {
        val dialog = HoroscopeDialogFragment.newInstance(
            "Insufficient-Funds", "Please recharge" +
                " to continue communicating with the expert", "Recharge")
        dialog.txtOkay = {
            val intent = Intent(activity, WalletViewActivity::class.java)
            startActivity(intent)
        }
        dialog.txtDismiss = {
            println("User denied to update profile")
        }

        val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null) {
            ft?.remove(prev)
        }
        ft?.addToBackStack(null)
        dialog.show(ft!!, ProfileFragment.TAG)
    }

    /**
     * Reads the login JSON from prefs again into a local obj, so it sees the wallet amount saved
     * by astrologerStatus. The channel name joins astrologer sk and user id with "_": "ast42" and
     * "u7" give "ast42_u7".
     */
    private fun redirectToTwilioChat(
        astrologerData: AstrologerData) {
        val gson = Gson()
        val obj = gson.fromJson(prefs.loginResponse, LoginResponseBean::class.java) as LoginResponseBean
        val channelName = astrologerData.sk + "_" + obj.login_detail.user_id
        val intent = Intent(activity, TwilioChatActivity::class.java)
        intent.putExtra("channel_name", channelName)
        intent.putExtra("astrologer_email", astrologerData.email)
        intent.putExtra("astrologer_id", astrologerData.sk)
        intent.putExtra("last_time_stamp", astrologerData.updatedAt)
        // String templates turn a null value into the text "null" in these extras.
        intent.putExtra("chat_rate", "${astrologerData.chat_rate}")
        intent.putExtra("full_name", "${astrologerData.full_name}")
        intent.putExtra("profile_image", "${astrologerData.profile_image}")
        intent.putExtra("chat_category", "love")

        startActivity(intent)
        adapter.disableButton = false;


    }

    /**
     * Creates the fragment with both strings placed in its arguments Bundle, which onCreate reads
     * back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AstrologersChatFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
