/*
 * Times the splash screen and wraps two repository calls. startTimer posts a main-thread callback
 * that sets shouldNavigateSplash to true after the given delay. onCleared removes pending
 * callbacks, so the flag is never set after the view model is gone. Each request method returns a
 * fresh resourceLiveData.
 */
package com.weldazo.astroveda.user.viewModel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weldazo.astroveda.user.data.bean.ReferralInstallRequestBean
import com.weldazo.astroveda.user.data.bean.TestApi
import com.weldazo.astroveda.user.data.repository.Repository

class SplashViewModel(private val mainRepository: Repository) : ViewModel() {

    private val handler = Handler(Looper.getMainLooper())
    val shouldNavigateSplash = MutableLiveData<Boolean>()

    fun startTimer(delayMillis: Long) {
        handler.postDelayed({ shouldNavigateSplash.value = true }, delayMillis)
    }

    fun referralInsall(bean: ReferralInstallRequestBean) = resourceLiveData { mainRepository.ReferralInstall(bean) }

    fun TestApiRequest(testApi: TestApi) = resourceLiveData { mainRepository.TestApiRequest(testApi) }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
    }
}
