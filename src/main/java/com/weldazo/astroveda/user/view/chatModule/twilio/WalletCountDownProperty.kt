/*
 * Property reference onto the activity's wallet_count_down timer: get reads the timer from the
 * receiver activity, and set writes it back.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.os.CountDownTimer

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class WalletCountDownProperty(activity: TwilioChatActivity) : MutablePropertyReference0Impl(
  activity,
  TwilioChatActivity::class.java,
  "wallet_count_down",
  "getWallet_count_down()Landroid/os/CountDownTimer;",
  0
) {
  override fun get(): Any? {
    return (this.receiver as TwilioChatActivity).wallet_count_down
  }

  /**
   * A null or non-timer value throws on the cast.
   */
  override fun set(value: Any?) {
    (this.receiver as TwilioChatActivity).wallet_count_down = value as CountDownTimer
  }
}
