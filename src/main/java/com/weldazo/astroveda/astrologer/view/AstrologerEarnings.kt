/*
 * Shows an expert's earnings totals and a paged transaction history, and lets the user refund a
 * transaction from that history. Startup creates the view model and binding, then reads the stored
 * login JSON into obj. That must happen before the first request is built, because the request
 * uses obj.login_detail.user_id. Each successful page goes to updateTransHistoryData, which
 * appends the rows and stores a request carrying the returned key; scrolling to the bottom sends
 * that request. A confirmed refund reloads from the first page, and the isBottomCalled,
 * isSecondCall and isRefundCall flags decide whether results append or replace and which loader
 * shows.
 */
package com.weldazo.astroveda.astrologer.view

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.viewModel.ExpertsEarningsViewModel
import com.weldazo.astroveda.databinding.ActivityAstrologerEarningsBinding
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.RefundResponseBean
import com.weldazo.astroveda.user.data.bean.TransactionData
import com.weldazo.astroveda.user.data.bean.TransactionHistoryRequestBean
import com.weldazo.astroveda.user.data.bean.TransactionHistoryResponseBean
import com.weldazo.astroveda.user.data.bean.lastEvaluatedKey
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.user.view.MyCustomDialogFragment
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.Prefs
import com.weldazo.astroveda.util.Status

class AstrologerEarnings : AppCompatActivity() {

    
    private lateinit var expertTransactionAdapter: ExpertTransactionAdapter
    private lateinit var viewModel: ExpertsEarningsViewModel
    val prefs: Prefs by lazy {
        Prefs(MainApplication.getInstance())
    }

    /**
     * Accumulated rows shown in the list. It stays uninitialized until the first non-empty page
     * arrives, so it is checked with isInitialized before appending.
     */
    lateinit var rechargeDataList: List<TransactionData>
    lateinit var binding: ActivityAstrologerEarningsBinding
    lateinit var obj: LoginResponseBean
    /**
     * Blocks repeated scroll-triggered fetches. It is set when a fetch starts from scrolling or
     * when the last page has arrived, and cleared on error or when another page exists.
     */
    var isBottomCalled = false
    /**
     * Becomes true once a page returns a lastEvaluatedKey. It switches loading to the small
     * pagination bar and stops an empty later page from showing the no-earnings text.
     */
    var isSecondCall = false
    /**
     * Set when a refund is approved, so the next successful page replaces the list instead of
     * appending to it.
     */
    var isRefundCall = false

    /**
     * Request for the next fetch; replaced after every page and after a refund.
     */
    lateinit var transactionHistoryRequestBean: TransactionHistoryRequestBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViewModel sets the data-binding content view again right after this, so later
        // findViewById lookups resolve against the binding's inflated views.
        setContentView(R.layout.activity_astrologer_earnings)
        initViewModel()
    }

    @SuppressLint("SetTextI18n")
    fun initViewModel() {
        
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )
            .get(ExpertsEarningsViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_astrologer_earnings)
        binding.lifecycleOwner = this
        val loaderImage = R.raw.loader_gif
        // Plays the animated raw loader resource inside the custom_loader image of the full-screen
        // progress include.
        Glide.with(this)
            .load(loaderImage)
            .apply(RequestOptions())
            .into(object : DrawableImageViewTarget(binding.earningProgressBar.findViewById(R.id.custom_loader)) {
                override
                fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(drawable, transition)
                }
            })


        val gson = Gson()
        // Must run before initRecyclerView, which builds the first request from this object's user
        // id.
        obj = gson.fromJson(prefs.loginResponse, LoginResponseBean::class.java)

        findViewById<NestedScrollView>(R.id.astrologerEarningsScroll).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(scrollView: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
                if (scrollView.getChildAt(scrollView.childCount - 1) != null) {
                    // Bottom is reached when the scroll offset covers the child height minus the
                    // viewport height. For example, a 2000px child in an 800px view triggers at y
                    // >= 1200, and y > oldY limits this to downward scrolls.
                    if (y >= scrollView.getChildAt(scrollView.childCount - 1).measuredHeight - scrollView.measuredHeight &&
                        y > oldY && (!isBottomCalled)
                    ) {
                        isBottomCalled = true
                        Log.i("scroll_tag", "BOTTOM SCROLL")
                        // Sends the stored request, which after the first page carries the next
                        // page key.
                        transactionListObserver()
                    }
                }
            }
        })

        initRecyclerView()

        findViewById<AppCompatImageView>(R.id.imgBack_w).setOnClickListener {
            onBackPressed()
        }
    }


    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rvTransactionHistory)
            .layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Starts empty; rows arrive only through updateTransHistoryData.
        expertTransactionAdapter = ExpertTransactionAdapter(arrayListOf())
        findViewById<RecyclerView>(R.id.rvTransactionHistory)
            .adapter = expertTransactionAdapter

        // First-page request: no page key and a page size of "10".
        transactionHistoryRequestBean = TransactionHistoryRequestBean(
            "transaction_history",
            obj.login_detail.user_id,
            "10"
        )

        // Taps on transactions already marked as refunded are ignored.
        expertTransactionAdapter.onItemClick = { astrologerData ->
            if (!astrologerData.refund) {
                showAlert(astrologerData)
            }
        }

        transactionListObserver()
    }

    @SuppressLint("SetTextI18n")
    private fun transactionListObserver() {
        // Each call gets a fresh LiveData from the view model, observed for this activity's
        // lifecycle.
        viewModel.getAstrologerTransactionHistory(transactionHistoryRequestBean)
            .observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<RecyclerView>(R.id.rvTransactionHistory).visibility = View.VISIBLE
                            findViewById<View>(R.id.earningProgressBar_).visibility = View.GONE
                            findViewById<ConstraintLayout>(R.id.main_layout_earnings).visibility = View.VISIBLE
                            findViewById<ProgressBar>(R.id.astrologerEarningsPaginationProgress).visibility = View.GONE

                            resource.data?.let { transactionHistory -> updateTransHistoryData(transactionHistory) }
                        }
                        Status.ERROR -> {
                            findViewById<RecyclerView>(R.id.rvTransactionHistory).visibility = View.VISIBLE
                            findViewById<ConstraintLayout>(R.id.main_layout_earnings).visibility = View.VISIBLE

                            findViewById<View>(R.id.earningProgressBar_).visibility = View.GONE
                            findViewById<ProgressBar>(R.id.astrologerEarningsPaginationProgress).visibility = View.GONE
                            // Clearing the guard lets the next scroll to the bottom retry the same
                            // request.
                            isBottomCalled = false
                        }
                        Status.LOADING -> {
                            // The first load hides the list behind the full-screen loader. Later
                            // pages keep the list visible and show only the pagination bar.
                            if (isSecondCall) {
                                findViewById<ProgressBar>(R.id.astrologerEarningsPaginationProgress).visibility = View.VISIBLE
                            }else{
                                findViewById<View>(R.id.earningProgressBar_).visibility = View.VISIBLE
                            }
                            findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE
                            if (!isSecondCall) findViewById<RecyclerView>(R.id.rvTransactionHistory).visibility = View.GONE
                        }
                    }
                }
            })
    }

    private fun refundAPIObserver(
        apiType: String,
        customer_id: String,
        wallet_id: String,
        astrologer_id: String,
        tracking_id: String
    ) {
        viewModel.refundAPI(apiType,customer_id,wallet_id,astrologer_id,tracking_id)
            .observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<ProgressBar>(R.id.astrologerEarningsPaginationProgress).visibility = View.GONE
                            resource.data?.let { refundResponse -> refundAPIResponse(refundResponse) }
                        }
                        Status.ERROR -> {
                            // Resetting the flag makes later pages append again instead of
                            // replacing the list.
                            isRefundCall = false
                            findViewById<View>(R.id.earningProgressBar_).visibility = View.GONE
                        }
                        else -> {}
                    }
                }
            })
    }

    private fun refundAPIResponse(refundResponseBean: RefundResponseBean) {
        // Goes back to the first page with no key and the full-screen loader. isRefundCall is
        // still true here, so the reloaded page replaces the list. The refund response body itself
        // is not read.
        isSecondCall = false
        transactionHistoryRequestBean = TransactionHistoryRequestBean(
            "transaction_history",
            obj.login_detail.user_id,
            "10"
        )
        transactionListObserver()
    }

    @SuppressLint("SetTextI18n")
    private fun updateTransHistoryData(consultHistory: TransactionHistoryResponseBean) {
        // Totals are refreshed from every response, including empty pages.
        findViewById<EnglishGrotesqueMediumTextView>(R.id.monthly_earning).text = consultHistory.monthly_earning.toString() + ""
        findViewById<BrandonGrotesqueBoldTextView>(R.id.total_earnings).text = "₹ " + consultHistory.total_earning
        findViewById<BrandonGrotesqueBoldTextView>(R.id.tv_clients).text = consultHistory.consulted_clients.toString() + ""
        // The rating comes from the stored login response, not from this transaction response.
        findViewById<BrandonGrotesqueBoldTextView>(R.id.tv_rating).text = "" + obj.data.overall_rating

        // An empty first page hides the list and shows the no-earnings text. The list and pagination
        // state are left unchanged.
        if (consultHistory.transaction_data.size == 0 && !isSecondCall) {
            findViewById<RecyclerView>(R.id.rvTransactionHistory).visibility = View.GONE
            findViewById<BrandonGrotesqueMediumTextView>(R.id.no_earning_text).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rvTransactionHistory).visibility = View.VISIBLE
            findViewById<BrandonGrotesqueMediumTextView>(R.id.no_earning_text).visibility = View.GONE

            // Appends unless a refund just happened. For example, 10 loaded rows plus a page of 10
            // give 20, while the first page after a refund resets the list to that page's 10.
            if (this::rechargeDataList.isInitialized && !isRefundCall) {
                rechargeDataList = rechargeDataList + consultHistory.transaction_data
            } else {
                rechargeDataList = consultHistory.transaction_data
            }
            isRefundCall = false
            // The adapter receives the whole accumulated list, not just the new page.
            expertTransactionAdapter.addTransactionHistory(rechargeDataList)
            expertTransactionAdapter.notifyDataSetChanged()
            val gson = Gson()
            // Re-read so the next request uses the user id currently stored in preferences.
            obj = gson.fromJson(prefs.loginResponse, LoginResponseBean::class.java)

            if (consultHistory.lastEvaluatedKey != null) {
                isSecondCall = true
                // Copies pk and sk into a new key object that the next request carries.
                var lastKeyObject = lastEvaluatedKey()
                lastKeyObject.pk = consultHistory.lastEvaluatedKey.pk
                lastKeyObject.sk = consultHistory.lastEvaluatedKey.sk

                transactionHistoryRequestBean = TransactionHistoryRequestBean(
                    "transaction_history",
                    obj.login_detail.user_id,
                    "10",
                    lastKeyObject
                )


                Log.v("last_", transactionHistoryRequestBean.toString())
                // Re-arms scrolling so reaching the bottom fetches this next page.
                isBottomCalled = false

                findViewById<ProgressBar>(R.id.astrologerEarningsPaginationProgress).visibility = View.VISIBLE
            } else {
                findViewById<ProgressBar>(R.id.astrologerEarningsPaginationProgress).visibility = View.GONE
                // With no key this was the last page, and keeping the guard set stops further
                // scroll fetches.
                isBottomCalled = true
                Log.v("scroll_tag", "is last call--------------------")
            }
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    fun showAlert(reviewsData: TransactionData) {
        
        val fragment: MyCustomDialogFragment = MyCustomDialogFragment.newInstance(
            "Refund",
            "Are you sure you would like to refund?",
            "Refund"
        )
        // Approving shows the full-screen loader and sends the refund with customer_id, sk as the
        // wallet id, user_id as the astrologer id, and tracking_id.
        fragment.onApproveClick = {
            isRefundCall = true

            findViewById<View>(R.id.earningProgressBar_).visibility = View.VISIBLE

            refundAPIObserver(
                "refund",
                reviewsData.customer_id,
                reviewsData.sk,
                reviewsData.user_id,
                reviewsData.tracking_id)
        }
        fragment.onDenyClick = { System.out.println("User Denied to refund!!") }
        // Show DialogFragment
        supportFragmentManager?.beginTransaction()?.run {
            // Removes any fragment already shown under the same tag before this dialog is shown.
            val prev: Fragment? = supportFragmentManager?.findFragmentByTag(ProfileFragment.TAG)
            if (prev != null) {
                remove(prev)
            }
            addToBackStack(null)
            fragment.show(this, ProfileFragment.TAG)
        }
    }
}
