/*
 * Hands out chat history through the same getChatCallHistory that CallHistoryViewModel uses,
 * wrapped in resourceLiveData, so the two differ only by the bean each caller passes.
 */
package com.weldazo.astroveda.astrologer.viewModel

import androidx.lifecycle.ViewModel
import com.weldazo.astroveda.user.data.bean.HistoryRequestBean
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.user.viewModel.resourceLiveData

class ChatHistoryViewModel(private val mainRepository: Repository) : ViewModel() {

    fun getChatHistory(bean: HistoryRequestBean) = resourceLiveData { mainRepository.getChatCallHistory(bean) }
}
