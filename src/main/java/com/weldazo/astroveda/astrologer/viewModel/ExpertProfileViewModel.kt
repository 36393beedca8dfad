/*
 * Serves the expert profile screen: repository calls for profile, logout and online status are
 * each wrapped in resourceLiveData, while expertData holds the current profile details for
 * observers.
 */
package com.weldazo.astroveda.astrologer.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weldazo.astroveda.astrologer.model.ExpertStatusRequestBean
import com.weldazo.astroveda.user.data.bean.AstrologerDataBean
import com.weldazo.astroveda.user.data.bean.AstrologerDataa
import com.weldazo.astroveda.user.data.bean.AstrologerProfileRequestBean
import com.weldazo.astroveda.user.data.bean.LogOutRequestBean
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.user.viewModel.resourceLiveData

class ExpertProfileViewModel(private val mainRepository: Repository) : ViewModel() {

    var expertData: MutableLiveData<AstrologerDataa> = MutableLiveData()

    fun updateProfileData(profile: AstrologerDataBean) {
        // Only astrologer_detail is kept; the rest of the bean is dropped. Setting value requires
        // the main thread.
        expertData.value = profile.astrologer_detail
    }

    fun getProfileData(bean: AstrologerProfileRequestBean) = resourceLiveData { mainRepository.getExpertsProfileData(bean) }

    fun authenticate(bean: LogOutRequestBean) = resourceLiveData { mainRepository.makeLogOut(bean) }

    fun updateExpertStatus(is_online_chat: String, is_online_call: String, userID: String) = resourceLiveData {
        // The request type is fixed to "online_status"; the chat and call flags and the user id
        // are passed as given.
        mainRepository.updateExpertStatus(ExpertStatusRequestBean("online_status", userID, is_online_chat, is_online_call))
    }
}
