/*
 * Holds the editable profile fields as LiveData for two-way binding, seeds them from a
 * LoginResponseBean, checks them, and sends the profile update. updateValues fills the fields and
 * gender flags from the logged-in user. validate publishes whether every field is set.
 * makeUpdateRequest merges the edited values with the unchanged account data from the same bean
 * and posts them on the IO dispatcher. The LiveData it returns emits loading first, then success
 * or error.
 */
package com.weldazo.astroveda.user.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.ProfileRequestBean
import com.weldazo.astroveda.user.data.bean.ProfileResponseBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.util.Resource

import kotlinx.coroutines.Dispatchers

class EditProdileViewModel(val mainRepository: Repository) : ViewModel() {


     var userName = MutableLiveData<String>()
        var dob = MutableLiveData<String>()
        var timeOfBirth = MutableLiveData<String>()
        var placeOfBirth = MutableLiveData<String>()
        var radioChecked = MutableLiveData<Int>(1)
        var radioMaleChecked = MutableLiveData<Int>(1)
        var radioFemaleChecked = MutableLiveData<Int>(0)
        var gender = ""
        /**
         * Both flags start false, so the !! reads in validate and makeUpdateRequest see a value
         * even before updateValues runs.
         */
        var optionMale = MutableLiveData<Boolean>(false)
        var optionFemale = MutableLiveData<Boolean>(false)
        var isDataValidated = MutableLiveData<Boolean>()

        fun updateValues(loginResponseBean: LoginResponseBean) {
            userName.value = loginResponseBean.data?.full_name
            dob.value = loginResponseBean.data?.date_of_birth
            timeOfBirth.value = loginResponseBean.data?.time_of_birth
            placeOfBirth.value = loginResponseBean.data?.place_of_birth
            // The match is case-sensitive and a null gender fails it, so "Male" sets neither flag.
            // Flags are only ever set to true here, never reset.
            if ((loginResponseBean.data?.gender.equals("male"))){
                optionMale.value = true
            }

                if ((loginResponseBean.data?.gender.equals("female"))){
                    optionFemale.value = true
                }
            }

    fun makeUpdateRequest(loginResponseBean: LoginResponseBean) :LiveData<Resource<ProfileResponseBean>>{
        return liveData(Dispatchers.IO) {
            // Update the gender based on the radio button selection
            var gender = ""
            // If both flags are true, female wins because it is checked last. If neither is true,
            // gender is sent as an empty string.
            if (optionMale.value!!){
                gender = "male"
            }
            if (optionFemale.value!!){
                gender = "female"
            }
            // The !! reads run outside the try, so a null field throws rather than emitting an
            // error Resource. A passing validate guarantees the fields are set.
            val profilerequestbean = ProfileRequestBean(
                "customer",
                loginResponseBean.login_detail.user_id,
                loginResponseBean.data.username,
                userName.value!!,
                loginResponseBean.data.email,
                loginResponseBean.data.mobile_no,
                date_of_birth = dob.value!!,
                time_of_birth = timeOfBirth.value!!,
                place_of_birth = placeOfBirth.value!!,
                gender = gender,
                wallet_amount = loginResponseBean.data.wallet_amount
            )

            // Loading is emitted before the network call so observers can show progress while it
            // runs.
            emit(Resource.loading(data = null))
            try {
                // A new ApiHelper is built over the RetrofitBuilder service on each call.
                val response = ApiHelper(RetrofitBuilder.apiService).updateProfile(profilerequestbean)
                emit(Resource.success(data = response))
            } catch (exception: Exception) {
                // Falls back to a fixed message when the exception carries none.
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
        }

    /**
     * The first failing check short-circuits the when. The result goes to isDataValidated for
     * observers rather than being returned.
     */
    fun validate() {
       val valid =  when {
                userName.value.isNullOrEmpty() -> {
                    false}


                dob.value.isNullOrEmpty() -> {
                    false}


                timeOfBirth.value.isNullOrEmpty() -> {false}

               placeOfBirth.value.isNullOrEmpty() -> {false}

               // For example, a user loaded with gender "Male" has both flags false, so validation
               // fails until an option is picked.
               !optionMale.value!! && !optionFemale.value!! ->{false}

                else -> {

                    true}
            }
        isDataValidated.value = valid

    }

}
