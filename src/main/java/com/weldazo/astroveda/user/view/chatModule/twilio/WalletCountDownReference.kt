/*
 * Mutable property reference bound to one TwilioChatActivity's wallet_count_down: get reads the
 * field from the stored receiver and set writes it back.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.os.CountDownTimer
import kotlin.jvm.internal.MutablePropertyReference0Impl

private class WalletCountDownReference
internal constructor(receiver: TwilioChatActivity) : MutablePropertyReference0Impl(
    receiver,
    TwilioChatActivity::class.java,
    "wallet_count_down",
    "getWallet_count_down()Landroid/os/CountDownTimer;",
    0
) {


    override fun get(): Any {
        return (this.receiver as TwilioChatActivity).wallet_count_down
    }

    // A null or non-CountDownTimer value fails this cast and throws.
    override fun set(value: Any?) {
        (this.receiver as TwilioChatActivity).wallet_count_down = value as CountDownTimer
    }
}
