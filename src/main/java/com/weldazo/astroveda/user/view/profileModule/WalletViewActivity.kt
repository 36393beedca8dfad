/*
 * Shows the wallet balance, a three-column grid of recharge packs and a paged transaction history,
 * and opens WalletRecharge for a pack or a custom amount. The balance is read from the stored
 * login on each resume, and is rewritten whenever a history page carries an amount. History is
 * requested ten rows at a time, each request carrying the previous reply's key. pageLoading and
 * nextPage are the paging state shared by the scroll listener, the broadcast receiver and
 * onRestart.
 */
package com.weldazo.astroveda.user.view.profileModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.databinding.ActivityWalletViewBinding
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.RechargeData
import com.weldazo.astroveda.user.data.bean.TransactionData
import com.weldazo.astroveda.user.data.bean.TransactionHistoryRequestBean
import com.weldazo.astroveda.user.data.bean.lastEvaluatedKey
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.user.view.RechargeDataAdapter
import com.weldazo.astroveda.user.view.TransactionDataAdapter
import com.weldazo.astroveda.user.viewModel.resourceLiveData
import com.weldazo.astroveda.util.AppConstants
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.observeResource

/** The wallet: balance, recharge packs, a custom amount, and the transaction history ten at a time. */
class WalletViewActivity : AppCompatActivity() {
    val prefs by lazy(WalletViewActivityPrefs)
    val rechargeDataList = ArrayList<RechargeData>()
    /**
     * The whole history loaded so far; after each page, the adapter is given this entire list.
     */
    private val transactions = ArrayList<TransactionData>()
    private val rechargeAdapter = RechargeDataAdapter(rechargeDataList)
    private val transactionAdapter = TransactionDataAdapter(ArrayList())
    private val repository = Repository(ApiHelper(RetrofitBuilder.apiService))
    private lateinit var binding: ActivityWalletViewBinding
    /**
     * Key returned by the last reply; when it is null, no further page is requested.
     */
    private var nextPage: lastEvaluatedKey? = null
    /**
     * Set while a request is in flight, so scroll events and reloads cannot start a second,
     * overlapping request.
     */
    private var pageLoading = false
    /**
     * Registered only between onResume and onPause, so UPDATE_TRANSACTION_LIST broadcasts reload
     * the history only while the screen is in front.
     */
    private val transactionUpdate = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = reloadTransactions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_view)
        binding.imgBackW.setOnClickListener { onBackPressed() }
        binding.paymentSuccessLayoutRecharge.root.visibility = View.GONE
        rechargeAdapter.onItemClick = { openRecharge(it, false) }
        binding.recyclerRecharge.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerRecharge.adapter = rechargeAdapter
        binding.recyclerTransactionHistory.layoutManager = LinearLayoutManager(this)
        binding.recyclerTransactionHistory.adapter = transactionAdapter
        // A missing or non-numeric minimum in the stored login becomes 1.
        val minimum = loginResponse().minimum_recharge_amount?.toIntOrNull() ?: 1
        binding.minimumAmountText.text = "Minimum recharge amount \u20B9 $minimum"
        binding.startCustomTransaction.setOnClickListener {
            val amount = binding.edtCustomRecharge.text.toString().trim().toIntOrNull()
            // Rejects empty, non-integer or below-minimum input. For example, with a minimum of
            // 100, "50" shows the toast and "150" opens a custom recharge.
            if (amount == null || amount < minimum) {
                Toast.makeText(this, "Please enter an amount of at least \u20B9 $minimum", Toast.LENGTH_SHORT).show()
            } else {
                openRecharge(RechargeData(amount, 0, "", "", amount, 0), true)
            }
        }
        binding.nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY && scrollY >= v.getChildAt(0).measuredHeight - v.measuredHeight) loadTransactions(false)
        })
        ProgressBarRunnable(this).run()
    }

    override fun onResume() {
        super.onResume()
        binding.txtWallet.text = loginResponse().data.wallet_amount
        LocalBroadcastManager.getInstance(this).registerReceiver(transactionUpdate, IntentFilter(AppConstants.UPDATE_TRANSACTION_LIST))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(transactionUpdate)
    }

    /**
     * Returning from another activity, such as WalletRecharge, reloads the history from the first
     * page.
     */
    override fun onRestart() {
        super.onRestart()
        reloadTransactions()
    }

    private fun loginResponse() = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)

    private fun openRecharge(recharge: RechargeData, custom: Boolean) = startActivity(
        Intent(this, WalletRecharge::class.java).putExtra(AppConstants.RECHARGE_DATA, recharge).putExtra(CUSTOM_RECHARGE, custom))

    fun rechargeListObserver() {
        resourceLiveData { repository.getRechargeData(AppConstants.RECHARGE) }.observeResource(this, this, binding.llProgressBar) {
            rechargeAdapter.addRecharges(it?.recharge_data ?: emptyList())
            rechargeAdapter.notifyDataSetChanged()
        }
        reloadTransactions()
    }

    private fun reloadTransactions() {
        // A reload requested while a page is in flight is dropped, not queued.
        if (pageLoading) return
        transactions.clear()
        nextPage = null
        loadTransactions(true)
    }

    private fun loadTransactions(firstPage: Boolean) {
        // A next-page request needs a key, while a first-page request goes through unless one is
        // already loading.
        if (pageLoading || (!firstPage && nextPage == null)) return
        pageLoading = true
        val login = loginResponse()
        val request = TransactionHistoryRequestBean(AppConstants.WALLET_HISTORY, login.login_detail.user_id, "10", nextPage)
        resourceLiveData { repository.getTransactionHistory(request) }.observe(this, Observer {
            binding.paginationProgress.visibility = if (it.status == Status.LOADING && !firstPage) View.VISIBLE else View.GONE
            // pageLoading clears on success and on error alike. An error leaves the list and key
            // unchanged, so scrolling can retry the same page.
            if (it.status == Status.LOADING) return@Observer
            pageLoading = false
            val page = it.data ?: return@Observer
            transactions.addAll(page.transaction_data ?: emptyList())
            nextPage = page.lastEvaluatedKey
            transactionAdapter.addTransactionHistory(transactions)
            transactionAdapter.notifyDataSetChanged()
            binding.noTransactionText.visibility = if (transactions.isEmpty()) View.VISIBLE else View.GONE
            // A balance in the reply updates the shown amount and the stored login, using the
            // login read when the request started.
            page.wallet_amount?.let { amount ->
                login.data.wallet_amount = amount
                prefs.loginResponse = Gson().toJson(login)
                binding.txtWallet.text = amount
            }
        })
    }
}
