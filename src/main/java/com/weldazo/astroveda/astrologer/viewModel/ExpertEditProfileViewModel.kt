/*
 * Backs an expert profile-editing screen by holding the astrologer detail being edited, checking
 * it and sending it back through the repository. Each network call runs in a liveData builder on
 * Dispatchers.IO and emits a Resource, so observers see success or error, most of them after a
 * loading state. updateProfileData must run before updateProfileDetails or validate, because both
 * read expertData.value with a non-null assertion. Repository exceptions are emitted as error
 * resources instead of being thrown.
 */
package com.weldazo.astroveda.astrologer.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.weldazo.astroveda.astrologer.model.ExpertProifleUpdateBean
import com.weldazo.astroveda.astrologer.model.ProfileCoverUpdateResponseBean
import com.weldazo.astroveda.user.data.bean.AstrologerDataBean
import com.weldazo.astroveda.user.data.bean.AstrologerDataa
import com.weldazo.astroveda.user.data.bean.AstrologerProfileRequestBean
import com.weldazo.astroveda.user.data.bean.AstrologerStatusReponseBean
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.util.Resource
import com.weldazo.astroveda.util.Utility

import kotlinx.coroutines.Dispatchers

import org.json.JSONObject

class ExpertEditProfileViewModel(private val mainRepository: Repository) : ViewModel() {

    /**
     * The detail being edited: set by updateProfileData, then read by updateProfileDetails and
     * validate.
     */
    var expertData: MutableLiveData<AstrologerDataa> = MutableLiveData()
    /**
     * Written only by validate.
     */
    var isDataValidated: MutableLiveData<Boolean> = MutableLiveData()

    fun updateProfileData(expertData: AstrologerDataBean) {
        // Keeps only the nested astrologer_detail. Setting value directly means this must be
        // called on the main thread.
        this.expertData.value = expertData.astrologer_detail
    }

    fun updateAstrologerImage(
        astrologer_id: String,
        image_type: String,
        apiType: String,
        oldImageUrl: String,
        imageFile: String
    ): LiveData<Resource<ProfileCoverUpdateResponseBean>> {
        // Unlike the other calls, no loading state is emitted, so observers get a single success
        // or error.
        return liveData(Dispatchers.IO) {
            try {
                val profileCoverUpdateResponseBean = mainRepository.updateAstrologerImage(
                    astrologer_id,
                    image_type,
                    apiType,
                    oldImageUrl,
                    imageFile
                )
                emit(Resource.success(data = profileCoverUpdateResponseBean))
            } catch (exception: Exception) {
                // Falls back to a fixed message when the exception carries none, so observers
                // always get a non-null text.
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    fun astrologerStatusRequest(
        astrologer_id:String,type:String,
        customer_id:String): LiveData<Resource<AstrologerStatusReponseBean>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))

            try {
                val astrologerStatusReponseBean =
                    mainRepository.astrologerStatusRequest("astrologer-status",astrologer_id,type,customer_id)
                emit(Resource.success(data = astrologerStatusReponseBean))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }


    fun getProfileData(astrologerProfileRequestBean: AstrologerProfileRequestBean): LiveData<Resource<AstrologerDataBean>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))

            try {
                val astrologerProfileResponseBean =
                    mainRepository.getExpertsProfileData(astrologerProfileRequestBean)
                emit(Resource.success(data = astrologerProfileResponseBean))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    fun updateProfileDetails(userID: String): LiveData<Resource<AstrologerDataBean>> {
        return liveData(Dispatchers.IO) {



            // Builds analytics properties from the current edit state before any request is made.
            val properties = JSONObject()

            properties.put("Experience", expertData.value!!.experience)
            properties.put("Languages", expertData.value!!.languages)
            properties.put("Skills", expertData.value!!.skills)
            properties.put("Experience", expertData.value!!.experience)
            properties.put("Description", expertData.value!!.description)


            // Sent before the update request, so the event is recorded even when the update later
            // fails.
            Utility.mixpanel.track("Expert Profile Updated", properties)



            // Nullable text fields become empty strings, so a null skills value is sent as "".
            // total_earnings, createdAt and updatedAt pass through unchanged. apiType is always
            // "astrologer" and astrologer_id comes from userID.
            val expertProifleUpdateBean = ExpertProifleUpdateBean(
                apiType = "astrologer",
                astrologer_id = userID,
                experience = expertData.value!!.experience ?: "",
                mobile_no = expertData.value!!.mobile_no ?: "",
                total_earnings = expertData.value!!.total_earnings,
                createdAt = expertData.value!!.createdAt,
                full_name = expertData.value!!.full_name ?: "",
                email = expertData.value!!.email ?: "",
                call_rate = expertData.value!!.call_rate ?: "",
                languages = expertData.value!!.languages ?: "",
                updatedAt = expertData.value!!.updatedAt,
                sk = expertData.value!!.sk ?: "",
                username = expertData.value!!.username ?: "",
                is_online = expertData.value!!.is_online ?: "",
                skills = expertData.value!!.skills ?: "",
                description = expertData.value!!.description ?: "",
                pk = expertData.value!!.pk ?: "",
                chat_rate = expertData.value!!.chat_rate ?: "",
                overall_rating = expertData.value!!.overall_rating ?: "",
                category = expertData.value!!.category ?: "",
            )

            // Loading is emitted only after the bean is built. A null expertData fails earlier,
            // outside the try below, so no error resource is emitted for it.
            emit(Resource.loading(data = null))

            try {
                val astrologerProfileResponseBean =
                    mainRepository.updateExpertsProfileData(expertProifleUpdateBean)
                emit(Resource.success(data = astrologerProfileResponseBean))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    fun validate() {
        // A null or "" full_name gives false, while "A" gives true. This throws if expertData was
        // never set, and it must run on the main thread.
        isDataValidated.value = !expertData.value!!.full_name.isNullOrEmpty()
    }

}
