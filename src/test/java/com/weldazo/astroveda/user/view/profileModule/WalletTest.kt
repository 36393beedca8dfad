/*
 * A Robolectric test of the wallet recharge path. A custom amount below the minimum is refused
 * with no screen started. The second recharge pack is then chosen, and the UPI option returns
 * without payment. The backend must hold one unpaid order for 200 while the balance stays 0.
 */
package com.weldazo.astroveda.user.view.profileModule

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.weldazo.astroveda.AppStart
import com.weldazo.astroveda.R
import com.weldazo.astroveda.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private val server = BackendServer.shared()

    @Test
    fun aRechargeThePaymentStepLeavesUnpaidDoesNotCreditTheWallet() {
        val email = "wallet@example.com"
        val main = TestSession.returningCustomer(email)
        AppStart.click(main, R.id.profile)
        AppStart.click(main, R.id.constraintWallet)
        val wallet = AppStart.launch(shadowOf(main).nextStartedActivity)
        assertEquals("0", wallet.findViewById<TextView>(R.id.txtWallet).text.toString())

        wallet.findViewById<EditText>(R.id.edt_custom_recharge).setText("50")
        AppStart.click(wallet, R.id.startCustomTransaction)
        // 50 is below the 100 named in the toast, so the custom recharge is refused before any
        // screen opens.
        assertEquals("Please enter an amount of at least \u20B9 100", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(wallet).nextStartedActivity)

        val packs = wallet.findViewById<RecyclerView>(R.id.recyclerRecharge)
        // Four packs are expected from the backend's recharge list, and the pack at position 1 is
        // the one whose order must show amount 200.
        assertEquals(4, packs.adapter!!.itemCount)
        packs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cardWallet).performClick()
        val recharge = AppStart.launch(shadowOf(wallet).nextStartedActivity)
        AppStart.click(recharge, R.id.relativeUPI)

        assertEquals("Payment not completed. Your wallet was not recharged.", ShadowToast.getTextOfLatestToast())
        val customer = server.customerWithEmail(email)
        // The backend's updateWallet credits the wallet only when the reported payment_status is
        // success, so an order left unpaid leaves wallet_amount at 0.
        val order = server.orders().single { it["customer_id"].asString == customer["sk"].asString }
        assertEquals(listOf("unpaid", "200"), listOf(order["payment_status"].asString, order["amount"].asString))
        assertEquals("0", customer["wallet_amount"].asString)
    }
}
