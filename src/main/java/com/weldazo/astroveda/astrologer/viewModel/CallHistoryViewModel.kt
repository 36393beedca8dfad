/*
 * Hands out call history as LiveData: each getCallHistory call wraps a repository call for the
 * given bean in resourceLiveData.
 */
package com.weldazo.astroveda.astrologer.viewModel

import androidx.lifecycle.ViewModel
import com.weldazo.astroveda.user.data.bean.HistoryRequestBean
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.user.viewModel.resourceLiveData

class CallHistoryViewModel(private val mainRepository: Repository) : ViewModel() {

    fun getCallHistory(bean: HistoryRequestBean) = resourceLiveData { mainRepository.getChatCallHistory(bean) }
}
