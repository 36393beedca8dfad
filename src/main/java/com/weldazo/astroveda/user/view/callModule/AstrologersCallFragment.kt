/*
 * Lists astrologers in the "love" category for calling, loading them ten at a time, and starts a
 * call after a status check. onViewCreated wires the view model, reads the stored login response,
 * builds the adapter and requests the first page. A scroll listener on callFragScroll then asks
 * for later pages, each carrying the cursor that retrieveList copied from the previous response. A
 * call tap goes through astrologerStatusObserver to astrologerStatus, which refreshes the stored
 * balance and then picks the funds, busy or offline dialog or launches TwilioCallActivity.
 * isBottomCalled, isSecondCall and astrologerListRequestBean are the paging state these steps
 * share.
 */
package com.weldazo.astroveda.user.view.callModule

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.weldazo.astroveda.R
import com.weldazo.astroveda.databinding.FragmentAstrologersCallBinding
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
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.view.profileModule.ProfileViewActivity
import com.weldazo.astroveda.user.view.profileModule.WalletViewActivity
import com.weldazo.astroveda.user.viewModel.CallViewModel
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility
import java.util.Calendar
import org.jetbrains.anko.inputMethodManager

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [AstrologersCallFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AstrologersCallFragment : Fragment() {
    // the fragment initialization parameters
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Built in setupUI. onCallNowClick blocks its call buttons through disableButton, and each
     * status outcome clears that flag again.
     */
    private lateinit var adapter: AstrologerCallAdapter
    private lateinit var viewModel: CallViewModel
    val lastEvaluatedKey = JsonObject()
    /**
     * Created on first use over the application instance; this class reads and writes
     * loginResponse and lastSelected through it.
     */
    val prefs: Prefs by lazy { Prefs(MainApplication.instance) }
    /**
     * Describes the next page to fetch. onViewCreated sets it to the first page, and retrieveList
     * replaces it with the cursor of each response that carries one.
     */
    lateinit var astrologerListRequestBean: AstrologerListRequestBean

    lateinit var binding: FragmentAstrologersCallBinding
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Holds the pages received so far, joined in order; the adapter is always handed this whole
     * list.
     */
    lateinit var astrologersListMain: List<AstrologerData>
    /**
     * Parsed from prefs.loginResponse in onViewCreated. It supplies the user id for status
     * requests, and astrologerStatus writes the new balance into it before storing it back.
     */
    lateinit var obj: LoginResponseBean

    /**
     * True once a page came back with a cursor. It makes LOADING show the small chatProgressBar
     * instead of the full loader, and it makes retrieveList append rather than replace.
     */
    var isSecondCall=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialised before any list or call tap on this screen can track events through Utility.
        Utility.initMixPanel(requireContext())
        setupViewModel()
        val gson = Gson()
        // Parsed before the list exists, because the call callback set in setupUI reads
        // obj.login_detail.user_id at tap time.
        obj = gson.fromJson(prefs.loginResponse, LoginResponseBean::class.java)

        setupUI()
        updateGreeting()
        // First-page request: type "astrologer", category "love", limit "10", for "call", and no
        // cursor.
        astrologerListRequestBean=
            AstrologerListRequestBean("astrologer", "love", "10","call")
        // Cleared so that the first page's LOADING shows the full-screen loader and its result
        // replaces the list instead of extending it.
        isSecondCall=false
        astrologersListObserver(astrologerListRequestBean)
        // The test compares scrollY with the last child's height minus the scroll view's height.
        // For example, content 3000 px tall in an 1800 px view gives 1200, so a downward scroll
        // that reaches 1200 asks for the next page.
        binding.callFragScroll?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v != null) {
                if (v.getChildAt(v.childCount - 1) != null) {
                    // This loads the next page only when the view is scrolled to the end of its
                    // last child, the scroll is moving down, and no page request is pending.
                    // isBottomCalled allows one request per page. retrieveList clears it when
                    // another page exists and leaves it set after the last page; a failed request
                    // clears it too.
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY && !isBottomCalled) {
                        isBottomCalled=true
                        // Sends the bean that retrieveList prepared last, which carries the cursor
                        // of the newest page.
                        astrologersListObserver(astrologerListRequestBean)
                    }
                }
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentAstrologersCallBinding>(
            inflater,
            R.layout.fragment_astrologers_call, container, false
        )
        // Stored in the field so that the later lifecycle methods and the observers can reach the
        // views.
        this.binding = binding
        return binding.root
    }

    // Sets the header title and starts the loader animation
    private fun updateGreeting() {
        val cal = Calendar.getInstance()
        val hour = cal[Calendar.HOUR_OF_DAY]
        val greeting =
            view!!.findViewById<Le_havre_rounded_bold>(R.id.txtGdMrng)
        // The header text is a fixed string.
        greeting.text = "Talk to Astrologer"

        //Loader
        Glide.with(requireActivity()).load(R.raw.loader_gif)
            .apply(RequestOptions()).into(object :
                DrawableImageViewTarget(binding.llProgressBar.findViewById<AppCompatImageView>(R.id.custom_loader)) {
                // The loader GIF goes into the custom_loader image inside llProgressBar, so the
                // rest of the class only toggles llProgressBar to show it; this override just
                // passes the drawable on to DrawableImageViewTarget.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                }
            })
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the same CallViewModel is returned for as long as the
        // fragment lives, including across configuration changes.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(
            CallViewModel::class.java)
    }

    private fun setupUI() {
        layoutManager = LinearLayoutManager(activity)
        binding.callHistoryrecyclerView.layoutManager = layoutManager
        // Starts with an empty list; the first SUCCESS fills it through addAstrologers.
        adapter = AstrologerCallAdapter( ArrayList())
        binding.callHistoryrecyclerView.adapter = adapter
        // Profile taps open ProfileViewActivity with the row's data and the fixed category "love".
        adapter.onItemClick = {
            val mainIntent = Intent(activity, ProfileViewActivity::class.java)
            mainIntent.putExtra("PROFILE_DATA", it)
            mainIntent.putExtra("chat_category", "love")
            startActivity(mainIntent)
        }
        adapter.onCallNowClick = {
            // The button stays disabled while the status request is in flight. The funds, busy and
            // offline paths, a failed request and a started call each re-enable it.
            adapter.disableButton = true
            binding.llProgressBar.visibility = View.VISIBLE
            astrologerStatusObserver(it.sk,"call",it,obj.login_detail.user_id)
        }
    }

    /**
     * Asks for the astrologer's current call state and the caller's balance, keyed by the row's
     * sk, the type "call" and the user id, and hands a successful result to astrologerStatus.
     */
    private fun astrologerStatusObserver(
        astrologerId: String,
        type: String,
        astrologerData: AstrologerData,
        customerId:String
    ) {

        activity?.let {
            viewModel.astrologerStatusRequest(astrologerId,type,customerId)
                .observe(viewLifecycleOwner, Observer { it ->
                    it?.let { resource ->
                        when (resource.status) {
                            // Success hides the loader but leaves the call button disabled;
                            // astrologerStatus decides when it is enabled again.
                            Status.SUCCESS -> {
                                binding.llProgressBar.visibility = View.GONE
                                //bind the astrologer status
                                resource.data?.let { astrologerStatusReponseBean ->
                                    astrologerStatus(astrologerStatusReponseBean,astrologerData)
                                }

                            }
                            // A failed check enables the call button again and asks the user to
                            // retry.
                            Status.ERROR -> {
                                binding.llProgressBar.visibility = View.GONE
                                adapter.disableButton = false
                                Toast.makeText(requireContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show()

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
     * Decides what a call tap leads to, in this order: too little money, then an offline expert,
     * then a busy expert, and otherwise the call itself. Only the first entry of astrologer_data
     * is read.
     */
    private fun  astrologerStatus(astrologerStatusReponseBean:AstrologerStatusReponseBean,astrologerData: AstrologerData){
        // The usable balance is wallet plus credits; for example, wallet "45.5" and credits "10"
        // give 55.5.
        val totalfunds = astrologerStatusReponseBean.customer_details.wallet_amount.toFloat()+astrologerStatusReponseBean.customer_details.credits.toFloat()
        // The cached login response gets the combined figure and is written back to prefs before
        // any branch runs, so every outcome stores the fresh balance.
        obj.data.wallet_amount = totalfunds.toString()
        val gson = Gson()
        val jsonString = gson.toJson(obj)

        prefs.loginResponse = jsonString
        // toInt drops the fraction, so 55.5 becomes 55. With a call_rate of "20" the threshold is
        // 60, and the funds dialog appears; a balance of 60 or more passes.
        if(totalfunds.toInt()<(astrologerData.call_rate.toInt()*3)){
            adapter.disableButton = false
            showFundsAlert()
        } else if(astrologerStatusReponseBean.astrologer_data[0].is_online_call=="true"){
            if(!astrologerStatusReponseBean.astrologer_data[0].is_busy) {
                // lastSelected is set to this screen's category before the call activity starts.
                prefs.lastSelected = "love"
                val configurationMap: MutableMap<String, Any> = mutableMapOf()
                // The event carries the summed balance as text and the expert rate taken from the
                // status response, not from the row.
                configurationMap["Balance"]=totalfunds.toString()
                configurationMap["Expert Rate"]=astrologerStatusReponseBean.astrologer_data[0].call_rate
                Utility.mixpanel.trackMap("Call Button Clicked on Home Call Page",configurationMap)

                // The call screen receives the row's AstrologerData and OUTGOING_CALL set to true.
                val mainIntent = Intent(activity, TwilioCallActivity::class.java)
                mainIntent.putExtra("PROFILE_DATA", astrologerData)
                mainIntent.putExtra("OUTGOING_CALL", true)
                startActivity(mainIntent)
                // startActivity returns at once, so the call buttons become usable again as soon
                // as the launch has been requested.
                adapter.disableButton = false
            }else{
                // expertBusyAlert enables the call button itself.
                expertBusyAlert()
            }
        } else{
            // showAlert enables the call button itself.
            showAlert()
        }
    }
    /**
     * Offers a recharge: confirming opens WalletViewActivity, and dismissing only prints to the
     * console. astrologerStatus has already enabled the button by then.
     */
    private fun showFundsAlert() {

        val dialogFragment = HoroscopeDialogFragment.newInstance(
            "Insufficient-Funds",
            "Please recharge to continue communicating with the expert",
            "Recharge"
        )
        val yesOkayBtnInterface: (Boolean) -> Unit = {
            val mainIntent = Intent(activity, WalletViewActivity::class.java)
            startActivity(mainIntent)
        }
        dialogFragment.txtOkay = yesOkayBtnInterface

        val dismissBtnInterface: (Boolean) -> Unit = {
            println("User denied to update profile")
        }
        dialogFragment.txtDismiss = dismissBtnInterface

        val fragmentTransaction = fragmentManager?.beginTransaction()

        // Any fragment already tagged ProfileFragment.TAG is removed in the same transaction that
        // shows the new dialog, so the new dialog takes the place of the earlier one under that
        // tag.
        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null) {
            fragmentTransaction?.remove(prev)
        }
        // The transaction goes on the back stack, so dismissing the dialog pops this entry.
        fragmentTransaction?.addToBackStack(null)

        // show commits the transaction. The !! requires fragmentManager to be present here, while
        // the other two dialogs skip showing when it is null.
        dialogFragment.show(fragmentTransaction!!, ProfileFragment.TAG)
    }

    /**
     * Enables the call button again and tells the user the expert is on another call; Okay only
     * prints to the console.
     */
    fun expertBusyAlert() {
        adapter.disableButton = false
        val dialogFragment = SingleButtonDialogFragment.newInstance(
            "Expert is busy!",
            "Expert is busy with another client please try again after some time."
        )
        val yesOkayBtnInterface: (Boolean) -> Unit = {
            println("Clicked Okay in Support popup")
        }
        dialogFragment.txtOkay = yesOkayBtnInterface


        val fragmentTransaction = fragmentManager?.beginTransaction()

        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null) {
            fragmentTransaction?.remove(prev)
        }
        fragmentTransaction?.addToBackStack(null)

        fragmentTransaction?.let { dialogFragment.show(it, ProfileFragment.TAG) }

    }

    /**
     * Same dialog flow as expertBusyAlert, used when is_online_call is not "true".
     */
    fun showAlert() {
        adapter.disableButton = false
        val dialogFragment = SingleButtonDialogFragment.newInstance(
            "Expert is Offline!",
            "Expert is not available right now."
        )
        val yesOkayBtnInterface: (Boolean) -> Unit = {
            println("Clicked Okay in Support popup")
        }
        dialogFragment.txtOkay = yesOkayBtnInterface


        val fragmentTransaction = fragmentManager?.beginTransaction()

        val prev = fragmentManager?.findFragmentByTag(ProfileFragment.TAG)
        if (prev != null) {
            fragmentTransaction?.remove(prev)
        }
        fragmentTransaction?.addToBackStack(null)

        fragmentTransaction?.let { dialogFragment.show(it, ProfileFragment.TAG) }

    }

    /**
     * Requests the one page the given bean describes and routes its states: LOADING shows a
     * loader, SUCCESS hands the data to retrieveList, and ERROR reopens paging. Each call
     * registers another observer on the LiveData that getAstrologers returns.
     */
    private fun astrologersListObserver(astrologerListRequestBean: AstrologerListRequestBean) {

        activity?.let {

            viewModel.getAstrologers(astrologerListRequestBean)
                .observe(viewLifecycleOwner, Observer { it ->
                    it?.let { resource ->
                        when (resource.status) {
                            // Both loaders are hidden, whichever one LOADING showed.
                            Status.SUCCESS -> {
                                binding.callHistoryrecyclerView.visibility = View.VISIBLE
                                binding.llProgressBar.visibility = View.GONE
                                binding.chatProgressBar.visibility=View.GONE
                                //bind the astrologersList
                                resource.data?.let { astrologerListResponseBean ->
                                    retrieveList(astrologerListResponseBean)
                                }

                            }
                            Status.ERROR -> {
                                binding.callHistoryrecyclerView.visibility = View.VISIBLE
                                binding.llProgressBar.visibility = View.GONE
                                binding.chatProgressBar.visibility=View.GONE
                                // Clearing the flag lets the next scroll to the end retry the same
                                // page, because astrologerListRequestBean is left unchanged.
                                isBottomCalled=false
                            }
                            Status.LOADING -> {
                                // The loader's caption stays hidden for list requests.
                                binding.llProgressBar.findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE
                                // Later pages show the small chatProgressBar under the list
                                // instead of covering the screen with llProgressBar.
                                if(isSecondCall){
                                    binding.chatProgressBar.visibility=View.VISIBLE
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
     * Read by the scroll listener in onViewCreated and written by that listener, by the list
     * observer's ERROR branch and by retrieveList.
     */
    var isBottomCalled=false

    /**
     * Applies one page response. An empty first page hides the list; any other page pushes the
     * joined list to the adapter and prepares the next request from lastEvaluatedKey.
     */
    private fun retrieveList(astrologerListResponseBean: AstrologerListResponseBean) {

        // An empty later page still takes the else branch, so its cursor, or the lack of one,
        // still updates the paging state.
        if (astrologerListResponseBean.data.isEmpty() && !isSecondCall) {
            binding.callHistoryrecyclerView.visibility = View.GONE

        } else {

            // To check if the astrologers list is initialized so that to update new list
            if (::astrologersListMain.isInitialized && isSecondCall) {
                // Pages are accumulated, and the adapter is handed the whole list each time. For
                // example, after two pages of 10 it receives 20 items. A first page starts again.
                astrologersListMain = astrologersListMain + astrologerListResponseBean.data
            }
            else
            {
                // A first page, or any page arriving while the list is still unset, replaces the
                // list.
                astrologersListMain = astrologerListResponseBean.data
            }
            binding.callHistoryrecyclerView.visibility = View.VISIBLE

            adapter.addAstrologers(astrologersListMain)
            // The adapter gets no finer notification, so every row is rebound on each page.
            adapter.notifyDataSetChanged()
            // prepare the request for the next page when the response has more
            if(astrologerListResponseBean.lastEvaluatedKey !=null){
                // Marks later requests as follow-up pages, both for the loader choice and for the
                // append above.
                isSecondCall=true
                // The cursor is copied field by field, pk, sk and user_status, into a new request
                // key.
                var lastevaluatedKey=AstrologerListRequestBean.lastEvaluatedKeyAstrologer()
                lastevaluatedKey.pk=astrologerListResponseBean.lastEvaluatedKey!!.pk
                lastevaluatedKey.sk=astrologerListResponseBean.lastEvaluatedKey!!.sk
                lastevaluatedKey.user_status=astrologerListResponseBean.lastEvaluatedKey!!.user_status

                // Same first-page parameters with the cursor attached; the scroll listener sends
                // this bean next.
                astrologerListRequestBean=
                    AstrologerListRequestBean("astrologer", "love", "10","call",lastevaluatedKey)
                Log.i("scroll_tag_chat", "Astrologer request bean -----------${astrologerListRequestBean}")
                // Reopens the scroll listener for the new page.
                isBottomCalled=false
                // The small loader is already shown at the foot of the list while more pages
                // remain; the next SUCCESS or ERROR hides it.
                binding.chatProgressBar.visibility=View.VISIBLE

            }
            else{
                // With no cursor this was the last page: the flag stays set, so further scrolling
                // requests nothing.
                isBottomCalled=true
                Log.i("scroll_tag_chat", "is last call--------------------")
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The bottom navigation bar is made visible each time this screen resumes.
        requireActivity().findViewById<BottomNavigationView>(R.id.bttm_nav).visibility = View.VISIBLE
        // Hides any open keyboard through the window token of the fragment's view; the call is
        // skipped when the view is null.
        view?.hideKeyboard(requireActivity().inputMethodManager)

    }

    /**
     * An extension known only inside this fragment; it passes the flags 0 to
     * hideSoftInputFromWindow.
     */
    fun View.hideKeyboard(inputMethodManager: InputMethodManager) {
        inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AstrologersCallFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AstrologersCallFragment().apply {
                // Stored under "param1" and "param2", the same keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
