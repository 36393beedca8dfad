package com.weldazo.astroveda.user.view.callModule.twilio

import android.os.CountDownTimer

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to the activity's wallet_count_down; get and set read and write that field
 * directly.
 */
internal class WalletCountDownReference(val activity: TwilioCallActivity) : MutablePropertyReference0Impl(
    activity,
    TwilioCallActivity::class.java,
    "wallet_count_down",
    "getWallet_count_down()Landroid/os/CountDownTimer;",
    0
) {
    override fun get(): Any? = activity.wallet_count_down

    /**
     * Throws for anything other than a CountDownTimer, null included: wallet_count_down is lateinit
     * and can't be cleared.
     */
    override fun set(value: Any?) {
        activity.wallet_count_down = value as CountDownTimer
    }
}
