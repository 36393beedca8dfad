/*
 * Shows one expert's profile, taking the AstrologerData passed in the intent and filling the bound
 * layout, language/skill/expertise chips and a paged review list. Profile details come from
 * ExpertEditProfileViewModel page by page: the first request has no continuation key, and each
 * response with a lastEvaluatedKey arms the next request, which runs when the user scrolls to the
 * bottom. The fields isBottomCalled, isSecondCall, astrologerProfileRequestBean and
 * customerReviewsData carry paging state between onCreate's scroll listener, the observer and
 * updateUI. The call and chat buttons fetch the expert's status and the customer's balance, then
 * open the call or chat screen or show an alert. setupViewModel and initRecyclerView must run
 * before the first response arrives.
 */
package com.weldazo.astroveda.user.view.profileModule

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import at.blogc.android.views.ExpandableTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.viewModel.ExpertEditProfileViewModel
import com.weldazo.astroveda.databinding.ActivityProfileViewBinding
import com.weldazo.astroveda.user.data.bean.AstrologerData
import com.weldazo.astroveda.user.data.bean.AstrologerDataBean
import com.weldazo.astroveda.user.data.bean.AstrologerProfileRequestBean
import com.weldazo.astroveda.user.data.bean.AstrologerStatusReponseBean
import com.weldazo.astroveda.user.data.bean.CustomerReviewsDataa
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.lastEvaluatedKey
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.HoroscopeDialogFragment
import com.weldazo.astroveda.user.view.ReviewsAdapter
import com.weldazo.astroveda.user.view.SingleButtonDialogFragment
import com.weldazo.astroveda.user.view.callModule.twilio.TwilioCallActivity
import com.weldazo.astroveda.user.view.chatModule.twilio.TwilioChatActivity
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Resource
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility

import de.hdodenhof.circleimageview.CircleImageView

import java.io.Serializable

class ProfileViewActivity : AppCompatActivity() {
    /**
     * Assigned only in useDataBinding, which also sets the content view.
     */
    private lateinit var profileDataBinding: ActivityProfileViewBinding
    private lateinit var viewModel: ExpertEditProfileViewModel
    private lateinit var adapter: ReviewsAdapter
    /**
     * Grows by appending each non-empty review page, so it holds every review loaded so far. It is
     * lateinit, and updateUI checks isInitialized before appending.
     */
    lateinit var customerReviewsData: List<CustomerReviewsDataa>
    /**
     * Paging guard. The scroll listener sets it before it requests a page. It is cleared after a
     * page that has a continuation key or after an error, and left true after the last page so no
     * more requests go out.
     */
    var isBottomCalled = false
    /**
     * False until a response brings a continuation key. While false, LOADING shows the full-screen
     * loader; after that, only the small pagination spinner.
     */
    var isSecondCall = false
    var deviceWidth = 0
    var deviceHeight = 0
    /**
     * Scroll target for tapping the rating text. It stays 0 until the posted runnable in onCreate
     * computes it.
     */
    var valueToScroll = 0

    lateinit var astrologerProfileRequestBean: AstrologerProfileRequestBean
    /**
     * Read from the intent and passed on to the chat screen. The "" + prefix there turns a null
     * into the text "null".
     */
    private var chatCategory : String? = ""
    /**
     * Lazy, so Prefs is built from the application instance on first use.
     */
    val prefs: Prefs by lazy {
        Prefs(MainApplication.instance)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_view)
        // Screen size in pixels. deviceHeight is later halved to offset the rating scroll target.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        deviceWidth = displayMetrics.widthPixels
        deviceHeight = displayMetrics.heightPixels
        Utility.initMixPanel(this)
        Utility.updateMixPanel("Expert Profile Viewed", "Viewed", true)

        // as? yields null when the extra is missing or of another type, and that null reaches the
        // binding unchanged.
        val profileData = intent.getSerializableExtra("PROFILE_DATA") as? AstrologerData
        // Must run before any observer method, because each of them reads viewModel.
        setupViewModel()
        if (intent != null) {
            chatCategory = intent.getStringExtra("chat_category")
        }
        // Replaces the content view set above, so every findViewById below resolves against the
        // data-bound layout.
        useDataBinding(profileData)
        // The loader GIF sits inside the included progress layout. The target override only calls
        // super, so Glide displays the drawable as usual.
        val ivGif = findViewById<View>(R.id.llProgressBarProfileView).findViewById<AppCompatImageView>(R.id.custom_loader)
        Glide.with(this)
            .load(R.raw.loader_gif)
            .apply(RequestOptions())
            .into(object : DrawableImageViewTarget(ivGif) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                }
            })
        findViewById<EnglishGrotesqueLightTextView>(R.id.txtProfileRating_).setOnClickListener {
            findViewById<NestedScrollView>(R.id.scrollAstroProfile).scrollTo(0, valueToScroll)
        }
        val distance = Rect()
        val coordinates = IntArray(2)
        findViewById<EnglishGrotesqueLightTextView>(R.id.txtProfileRating_).getLocationInWindow(coordinates)
        // Posting waits for layout, so y is measured. For example, y 400 on a 1920 px screen gives
        // deviceHeight 960 and valueToScroll 1360.
        findViewById<EnglishGrotesqueLightTextView>(R.id.txtProfileRating_).post(Runnable {
            Log.d("Dimensions", "" + findViewById<EnglishGrotesqueLightTextView>(R.id.txtProfileRating_).y)
            deviceHeight = deviceHeight / 2
            valueToScroll = findViewById<EnglishGrotesqueLightTextView>(R.id.txtProfileRating_).y.toInt() + deviceHeight
        })
        findViewById<NestedScrollView>(R.id.scrollAstroProfile).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> // on scroll change we are checking when users scroll as bottom.
            Log.i("scroll_tag", "BOTTOM SCROLL")
            // The content bottom is reached once scrollY is at least the child's height minus the
            // viewport height. For example, a 3000 px child in a 1800 px viewport triggers at
            // scrollY 1200. Only downward scrolls count, and isBottomCalled blocks repeat requests
            // until updateUI or a failed request clears it.
            if (v.getChildAt(v.childCount - 1) != null && scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                scrollY > oldScrollY && !isBottomCalled) {
                isBottomCalled = true
                Log.i("scroll_tag", "BOTTOM SCROLL")
                // Uses the current request bean, which updateUI replaces with one carrying the
                // latest continuation key. The bean is assigned at the end of onCreate, before any
                // scroll event can arrive.
                getProfileDetailsObserver(profileData,astrologerProfileRequestBean)
            }
        })
        val expandableTxtView = findViewById<ExpandableTextView>(R.id.expandableTextView)
        expandableTxtView.setAnimationDuration(750)
        expandableTxtView.setInterpolator(OvershootInterpolator())
        expandableTxtView.setExpandInterpolator(OvershootInterpolator())
        expandableTxtView.setCollapseInterpolator(OvershootInterpolator())

        // lineCount is only valid after layout, hence post. Text longer than 4 lines shows Read
        // More, so 6 lines show it and 3 hide it.
        expandableTxtView.post {
            if (expandableTxtView.lineCount > 4) {
                findViewById<BrandonGrotesqueBoldTextView>(R.id.txtReadMore).visibility  = View.VISIBLE
            } else {
                findViewById<BrandonGrotesqueBoldTextView>(R.id.txtReadMore).visibility = View.GONE
            }
        }
        // Toggles the text and swaps the label to match the new state.
        findViewById<BrandonGrotesqueBoldTextView>(R.id.txtReadMore).setOnClickListener {
            Utility.updateMixPanel("Read More clicked on Expert's Description", profileData!!.full_name, true)
            if (expandableTxtView.isExpanded) {
                findViewById<ExpandableTextView>(R.id.expandableTextView).collapse()
                findViewById<BrandonGrotesqueBoldTextView>(R.id.txtReadMore).text = "Read More"
            } else {
                findViewById<ExpandableTextView>(R.id.expandableTextView).expand()
                findViewById<BrandonGrotesqueBoldTextView>(R.id.txtReadMore).text  = "Read Less"
            }
        }
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            Utility.updateMixPanel("Back Button clicked on Expert's Profile", "clicked", true)
            onBackPressed()
        }
        // Each list is a comma-separated string. Entries are trimmed, literal "null" and empty
        // entries are dropped, and the first letter is uppercased, so "hindi, ,english" becomes
        // the chips Hindi and English.
        val languages = profileData?.languages?.split(",")?.map { it.trim() }
        languages?.filter { it != "null" }!!.forEach { language ->
            if(language != ""){
                // Inflated with attachToRoot false so the group's layout params apply, then added
                // explicitly.
                val chip = layoutInflater.inflate(R.layout.item_chip_profileview, findViewById<ChipGroup>(R.id.chipGroupLanguage), false) as Chip
                chip.text = "${language[0].uppercaseChar()}${language.substring(1)}"
                findViewById<ChipGroup>(R.id.chipGroupLanguage).addView(chip)
            }
        }
        // Same handling as languages, for the skills chip group.
        val skills = profileData?.skills?.split(",")?.map { it.trim() }
        skills?.filter { it != "null" }!!.forEach { language ->
            if(language != ""){
                val chip = layoutInflater.inflate(R.layout.item_chip_profileview, findViewById<ChipGroup>(R.id.chipGroupSkills), false) as Chip
                chip.text = "${language[0].uppercaseChar()}${language.substring(1)}"
                findViewById<ChipGroup>(R.id.chipGroupSkills).addView(chip)
            }
        }
        // Same handling again; categories fill the expertise chip group.
        val category = profileData?.category?.split(",")?.map { it.trim() }
        category?.filter { it != "null" }!!.forEach {
            if(it != ""){
                val chip = layoutInflater.inflate(R.layout.item_chip_profileview, findViewById<ChipGroup>(R.id.chipGroupExpertise), false) as Chip
                chip.text = "${it[0].uppercaseChar()}${it.substring(1)}"
                findViewById<ChipGroup>(R.id.chipGroupExpertise).addView(chip)
            }
        }
        // Creates the adapter that updateUI feeds, before any profile response can arrive.
        initRecyclerView()
        // Parsed once and captured by both click handlers. The balance they send to analytics
        // comes from this snapshot, not from the prefs value astrologerStatus rewrites later.
        val loginResponseBean = Gson().fromJson(prefs?.loginResponse,
            com.weldazo.astroveda.user.data.bean.LoginResponseBean::class.java)

        // Shows the loader, then checks status and balance for a "call" before anything opens.
        findViewById<ConstraintLayout>(R.id.constraintCallCost).setOnClickListener {
            val mapData = mapOf("Balance" to loginResponseBean.data.wallet_amount, "Expert Rate" to profileData!!.call_rate)
            Utility.mixpanel.trackMap("Call Button Clicked on Expert Profile Page",mapData)
            findViewById<View>(R.id.llProgressBarProfileView).visibility = View.VISIBLE
            astrologerStatusObserver(profileData!!.sk,"call",profileData!!,loginResponseBean.login_detail.user_id)
        }
        // Same flow as the call button with type "chat", which is checked against chat_rate.
        findViewById<ConstraintLayout>(R.id.constraintChatCost).setOnClickListener {
            val mapData = mapOf("Balance" to loginResponseBean.data.wallet_amount,"Expert Rate" to profileData!!.chat_rate)
            Utility.mixpanel.trackMap("Chat Button Clicked on Expert Profile Page",mapData)
            findViewById<View>(R.id.llProgressBarProfileView).visibility = View.VISIBLE
            astrologerStatusObserver(profileData!!.sk,"chat",profileData!!,loginResponseBean.login_detail.user_id)
        }
         // The first page request carries no continuation key.
         astrologerProfileRequestBean = AstrologerProfileRequestBean("astrologer_by_id", profileData!!.sk)
          getProfileDetailsObserver(profileData!!, astrologerProfileRequestBean)
    }

    /**
     * Inflates and sets the layout through DataBindingUtil and binds profileData, which may be
     * null.
     */
    private fun useDataBinding(profileData: AstrologerData?) {
        profileDataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this,
            R.layout.activity_profile_view) as ActivityProfileViewBinding
        profileDataBinding.profileData = profileData
    }

    /**
     * The factory wraps the Retrofit service in ApiHelper. Scoping to this activity keeps the
     * ViewModel across configuration changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(ExpertEditProfileViewModel::class.java)
    }

    /**
     * LOADING only toggles loaders; ERROR hides them and lets the next bottom scroll ask again.
     * The UI changes only on SUCCESS with non-null data.
     */
    private fun getProfileDetailsObserver(astrologerData: AstrologerData?, profileRequestBean: AstrologerProfileRequestBean) {
        // Adds an observer with this activity as lifecycle owner to the LiveData that
        // getProfileData returns for this request bean.
        viewModel.getProfileData(profileRequestBean).observe(this,
            Observer { resource: Resource<AstrologerDataBean>? ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<View>(R.id.llProgressBarProfileView).visibility = View.GONE
                            if (resource.data != null) {
                                updateUI(resource.data, astrologerData)
                            }
                        }
                        Status.ERROR -> {
                            findViewById<View>(R.id.llProgressBarProfileView).visibility = View.GONE
                            findViewById<ProgressBar>(R.id.paginationProgress_).visibility = View.GONE
                            isBottomCalled = false
                        }
                        Status.LOADING -> {
                            // The first load blocks the whole screen; later pages only show the
                            // pagination spinner.
                            if(isSecondCall){
                                findViewById<ProgressBar>(R.id.paginationProgress_).visibility = View.VISIBLE
                            }else{
                                findViewById<View>(R.id.llProgressBarProfileView).visibility =
                                    View.VISIBLE
                            }
                            findViewById<AppCompatTextView>(R.id.pbText).visibility =  View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Starts with an empty list; reviews arrive through addReviews in updateUI.
     */
    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recylerReviews).layoutManager = LinearLayoutManager(this)
        adapter = ReviewsAdapter(ArrayList())
        findViewById<RecyclerView>(R.id.recylerReviews).adapter = adapter
    }

    /**
     * The profile photo comes from the intent's data; the cover image and reviews come from the
     * response.
     */
    private fun updateUI(astrologerResponse: AstrologerDataBean?, astrologerData: AstrologerData?) {
        Glide.with(this).load(astrologerData?.profile_image)
            .placeholder(R.drawable.ic_placeholder_rounded).into(findViewById<CircleImageView>(R.id.imgProfile))
        val astroDetail = astrologerResponse?.astrologer_detail

        // A cover that is null, "null", empty or contains "undefined" dims the view to 0.5 alpha
        // over the default cover placeholder. Any other value shows at full opacity.
        if(astroDetail!!.cover_image.equals(null) || astroDetail.cover_image.equals("null")|| astroDetail.cover_image.equals("") || astroDetail.cover_image.contains("undefined")){
            findViewById<AppCompatImageView>(R.id.imgProfileBg).alpha = 0.5f

        }
        else{
            findViewById<AppCompatImageView>(R.id.imgProfileBg).alpha = 1f
        }

        Glide.with(this).load(astrologerResponse?.astrologer_detail!!.cover_image)
            .placeholder(R.drawable.default_bg_profile_cover).into(findViewById<AppCompatImageView>(R.id.imgProfileBg))
        // An empty page hides the list and its header and leaves the paging fields unchanged. If a
        // bottom scroll set isBottomCalled, it stays true and no further pages are requested.
        if (astrologerResponse.customer_review.size == 0) {
            findViewById<RecyclerView>(R.id.recylerReviews).visibility =View.GONE
            findViewById<EnglishGrotesqueMediumTextView>(R.id.txtReviews).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.recylerReviews).visibility =View.VISIBLE
            findViewById<EnglishGrotesqueMediumTextView>(R.id.txtReviews).visibility = View.VISIBLE
            // Appends the new page. For example, 10 loaded plus 5 new gives 15, and the whole
            // accumulated list goes to addReviews.
            if (::customerReviewsData.isInitialized) {
                customerReviewsData = customerReviewsData + astrologerResponse.customer_review
            } else {
                customerReviewsData = astrologerResponse.customer_review
            }
            adapter.addReviews(customerReviewsData)
            adapter.notifyDataSetChanged()
          // Copies the continuation key into a fresh request for the same expert, then clears the
          // guard so the next bottom scroll fetches the following page.
          if(astrologerResponse.lastEvaluatedKey!=null){
              isSecondCall = true
              val lastEvaluatedKey = lastEvaluatedKey()
              lastEvaluatedKey.pk = astrologerResponse.lastEvaluatedKey.pk
              lastEvaluatedKey.sk = astrologerResponse.lastEvaluatedKey.sk
             astrologerProfileRequestBean =AstrologerProfileRequestBean("astrologer_by_id", astrologerData!!.sk, lastEvaluatedKey)
              Log.v("last_",astrologerProfileRequestBean.toString())
              isBottomCalled=false
              findViewById<ProgressBar>(R.id.paginationProgress_).visibility = View.VISIBLE
          }else{
              findViewById<ProgressBar>(R.id.paginationProgress_).visibility = View.GONE
              isBottomCalled = true
              Log.v("scroll_tag","is last call--------------------")
          }
        }
    }

    /**
     * Requests the expert's status for the given type and customer. Only SUCCESS with data
     * continues to astrologerStatus; ERROR just hides the loader.
     */
    private fun astrologerStatusObserver(astrologerId:String,
                                         type:String,
                                         astrologerData: AstrologerData,
                                         customerId:String) {
        viewModel.astrologerStatusRequest(astrologerId,type,customerId).observe(this, Observer { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<View>(R.id.llProgressBarProfileView).visibility = View.GONE
                        if (it.data != null) {
                            astrologerStatus(it.data, astrologerData,type)
                        }
                    }
                    Status.ERROR -> {
                        findViewById<View>(R.id.llProgressBarProfileView).visibility = View.GONE
                    }
                    Status.LOADING -> {
                        findViewById<View>(R.id.llProgressBarProfileView).visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun astrologerStatus(astrologerStatusReponseBean: AstrologerStatusReponseBean,
                                 astrologerData: AstrologerData,
                                 type:String) {
        // The spendable balance is wallet plus credits. For example, "150" and "50" give 200.0. The
        // server's wallet amount alone is written back into the stored login response.
        val balance = astrologerStatusReponseBean.customer_details.wallet_amount.toFloat() +
                astrologerStatusReponseBean.customer_details.credits.toFloat()
        // Writes the fresh wallet amount back into the stored login response so later reads of
        // prefs see it.
        val gson = Gson()
        val loginResponseBean = gson.fromJson(prefs?.loginResponse, LoginResponseBean::class.java)
        loginResponseBean.data.wallet_amount = astrologerStatusReponseBean.customer_details.wallet_amount
        prefs.loginResponse = Gson().toJson(loginResponseBean)
        // The balance must cover at least three times the per-unit rate, compared after truncating
        // to Int. For example, a balance of 200 against a call_rate of 70 fails, because 200 <
        // 210.
        if(type == "call"){
            if(balance.toInt() < (astrologerData.call_rate.toInt() * 3)){
                showFundsAlert()
                return
            }
        }
        if(type == "chat"){
            if(balance.toInt() < (astrologerData.chat_rate.toInt() * 3)){
                showFundsAlert()
                return
            }
        }
        // Only the first astrologer_data entry is read. Online flags are compared as the string
        // "true", and a busy expert gets the busy alert instead.
        if (astrologerStatusReponseBean.astrologer_data[0].is_online_chat == "true" && type == "chat") {
            if (astrologerStatusReponseBean.astrologer_data[0].is_busy) {
                expertBusyAlert()
            }
            else{
                redirectToTwilioChat(astrologerData)
            }
        }else if (astrologerStatusReponseBean.astrologer_data[0].is_online_call == "true" && type == "call") {
            if (astrologerStatusReponseBean.astrologer_data[0].is_busy) {
                expertBusyAlert()
            }
            else{
                // Starts the call screen as an outgoing call, passing the full profile.
                Utility.mixpanel.trackMap("Call Initiated by User", mapOf("From" to "Expert Profile"))
                val intent = Intent(this, TwilioCallActivity::class.java)
                intent.putExtra("PROFILE_DATA",astrologerData)
                intent.putExtra("OUTGOING_CALL", true)
                startActivity(intent)
            }
        }
        else {
            // Reached when the requested channel's online flag is not "true".
            Toast.makeText(this,"Expert is not available right now", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Builds the chat channel name as expert sk, "_", user id, so "A1" and "U9" give "A1_U9". The
     * "" + prefixes send nulls as the text "null".
     */
    private fun redirectToTwilioChat(astrologerData: AstrologerData){
        val gson = Gson()
        val loginResponseBean = gson.fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        val channelName = astrologerData.sk + "_" + loginResponseBean.login_detail.user_id
        val intent = Intent(this, TwilioChatActivity::class.java)
        intent.putExtra("channel_name", channelName )
        intent.putExtra("astrologer_email", astrologerData.email)
        intent.putExtra("astrologer_id", astrologerData.sk)
        intent.putExtra("last_time_stamp", astrologerData.updatedAt)
        intent.putExtra("chat_rate", ""+ astrologerData.chat_rate)
        intent.putExtra("full_name", ""+ astrologerData.full_name)
        intent.putExtra("profile_image", ""+ astrologerData.profile_image)
        intent.putExtra("chat_category", ""+ chatCategory)
        startActivity(intent)
    }
    /**
     * One-button notice; its Okay handler only prints to stdout.
     */
    fun expertBusyAlert() {
        val singleBtnDialog = SingleButtonDialogFragment.newInstance("Expert is busy!","Expert is busy with another client please try again after some time." )
        singleBtnDialog.txtOkay = {
            println("Clicked Okay in Support popup")
        }
        singleBtnDialog.show(supportFragmentManager, ProfileFragment.TAG)
    }

    /**
     * Recharge opens the wallet screen; dismissing only prints to stdout.
     */
    private fun showFundsAlert(){
        val singleBtnDialog = HoroscopeDialogFragment.newInstance("Insufficient-Funds","Please recharge to continue communicating with the expert", "Recharge")
        singleBtnDialog.txtOkay = {
            val intent = Intent(this, WalletViewActivity::class.java)
            startActivity(intent)
        }
        singleBtnDialog.txtDismiss = {
            println("User denied to update profile")
        }
        singleBtnDialog.show(supportFragmentManager, ProfileFragment.TAG)
    }

}
