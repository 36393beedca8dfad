/*
 * Returns a bound reference to the given activity's rechargeDataList member.
 */
package com.weldazo.astroveda.user.view.profileModule

internal object RechargeDataListReference {
  fun invoke(p1: WalletViewActivity) = p1::rechargeDataList
}
