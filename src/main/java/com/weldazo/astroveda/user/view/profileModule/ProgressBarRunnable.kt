/*
 * Logs a line, makes WalletViewActivity's progress layout visible and calls its
 * rechargeListObserver. Because it touches views, it must run on the main thread.
 */
package com.weldazo.astroveda.user.view.profileModule

import android.util.Log
import android.view.View
import com.weldazo.astroveda.R

internal class ProgressBarRunnable(
		activity: WalletViewActivity
) : Runnable {
	private val act: WalletViewActivity

	override fun run() {
		Log.v("call_executed", "-----------------request hit ")
		act.findViewById<View>(R.id.llProgressBar_).setVisibility(View.VISIBLE)
		act.rechargeListObserver()
	}

	init {
		act = activity
	}
}
