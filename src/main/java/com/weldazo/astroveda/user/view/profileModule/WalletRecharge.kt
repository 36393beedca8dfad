/*
 * Takes one recharge, either a pack or a custom amount, and runs it through two server calls in
 * order. onCreate shows the amount and sets up two card forms whose detail panels open one at a
 * time. It starts pay at once for UPI, and for a card only once its form is valid. pay builds an
 * order request from the stored login and the recharge; when the order comes back with payment
 * details, it sends a wallet update with status "unpaid". showOutcome then reports the server's
 * answer, and only on "success" stores the returned customer data and shows the success panel.
 */
package com.weldazo.astroveda.user.view.profileModule

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.databinding.ActivityWalletRechargeBinding
import com.weldazo.astroveda.user.data.bean.CreateOrderRequestBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.RechargeData
import com.weldazo.astroveda.user.data.bean.RechargeUpdateClassBean
import com.weldazo.astroveda.user.data.bean.WalletUpdateRequestBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.user.view.SingleButtonDialogFragment
import com.weldazo.astroveda.user.viewModel.resourceLiveData
import com.weldazo.astroveda.util.AppConstants
import com.weldazo.astroveda.util.observeResource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Intent extra marking an amount typed by the user rather than a listed pack. WalletViewActivity
 * sets it and pay reads it.
 */
internal const val CUSTOM_RECHARGE = "custom_recharge"

/**
 * Pays for a recharge pack or custom amount (extra RECHARGE_DATA) by UPI, credit or debit card: the server opens an
 * order, the payment step runs, and the server is told the payment's outcome.
 */
class WalletRecharge : AppCompatActivity() {
    val prefs by lazy(WalletRechargePrefs)
    private val repository = Repository(ApiHelper(RetrofitBuilder.apiService))
    private lateinit var binding: ActivityWalletRechargeBinding
    private lateinit var recharge: RechargeData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_recharge)
        // The extra must be present and a RechargeData; otherwise the cast throws and the screen
        // fails to open.
        recharge = intent.getSerializableExtra(AppConstants.RECHARGE_DATA) as RechargeData
        binding.txtWallet.text = recharge.amount.toString()
        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.paymentSuccessLayout.root.visibility = View.GONE
        binding.cardForm.cardRequired(true).expirationRequired(true).cvvRequired(true).setup(this)
        binding.debitCardForm.cardRequired(true).expirationRequired(true).cvvRequired(true).setup(this)
        binding.relativeCreditCardDetail.visibility = View.GONE
        binding.relativeDebitCardDetail.visibility = View.GONE
        binding.relativeCreditCard.setOnClickListener { showCardDetail(binding.relativeCreditCardDetail, binding.relativeDebitCardDetail) }
        binding.relativeDebitCard.setOnClickListener { showCardDetail(binding.relativeDebitCardDetail, binding.relativeCreditCardDetail) }
        binding.relativeUPI.setOnClickListener { pay("upi") }
        binding.startTransaction.setOnClickListener {
            if (binding.cardForm.isValid) pay("credit_card") else binding.cardForm.validate()
        }
        binding.startDebitTransaction.setOnClickListener {
            if (binding.debitCardForm.isValid) pay("debit_card") else binding.debitCardForm.validate()
        }
    }

    private fun showCardDetail(show: View, hide: View) {
        // Toggles the chosen panel and always closes the other, so at most one card form is
        // visible.
        show.visibility = if (show.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        hide.visibility = View.GONE
    }

    private fun pay(method: String) {
        val login = Gson().fromJson(prefs.loginResponse, LoginResponseBean::class.java)
        // The method string is passed in two argument positions of the order request.
        val order = CreateOrderRequestBean(login.login_detail.user_id, login.data.social_token, recharge.sk,
            recharge.amount.toString(), method, login.data.email, login.data.mobile_no, login.data.device_token, method)
        resourceLiveData { repository.getOrderID(order) }.observeResource(this, this, binding.walletTransactionProgress) { created ->
            val payment = created?.payment_detail ?: return@observeResource
            // No payment gateway is part of this app, so the payment step cannot take money: its outcome is "unpaid".
            val update = WalletUpdateRequestBean(AppConstants.WALLET, payment.transaction_id, recharge.amount.toString(),
                payment.sk, "unpaid", login.login_detail.user_id,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()), null,
                intent.getBooleanExtra(CUSTOM_RECHARGE, false))
            resourceLiveData { repository.updateWallet(update) }.observeResource(this, this, binding.walletTransactionProgress) {
                showOutcome(it, login)
            }
        }
    }

    private fun showOutcome(result: RechargeUpdateClassBean?, login: LoginResponseBean) {
        // Any status other than "success", including a null result, only shows the toast and
        // leaves the stored login unchanged.
        if (result?.payment_detail?.payment_status != "success") {
            Toast.makeText(this, "Payment not completed. Your wallet was not recharged.", Toast.LENGTH_LONG).show()
            return
        }
        // Keeps the old customer data when the server returns none.
        login.data = result.customer_detail ?: login.data
        prefs.loginResponse = Gson().toJson(login)
        binding.paymentSuccessLayout.root.visibility = View.VISIBLE
        // scratch_card_details is read only when show_scratch_card is set.
        if (result.show_scratch_card) {
            val dialog = SingleButtonDialogFragment.newInstance("You won a scratch card!",
                "Worth \u20B9 ${result.scratch_card_details.amount}")
            dialog.txtOkay = ShowCardScratchedAlertListener
            dialog.show(supportFragmentManager, ProfileFragment.TAG)
        }
    }
}
