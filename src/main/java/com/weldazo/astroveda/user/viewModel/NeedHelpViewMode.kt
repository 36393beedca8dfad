/*
 * Turns two server calls into LiveData streams of Resource values. Each stream is built with a
 * liveData block on Dispatchers.IO, so the request runs off the main thread once the LiveData gets
 * an active observer. OnBoarding goes through the injected repository. updateProfile builds a
 * ProfileRequestBean from a LoginResponseBean and sends it. Any caught exception becomes an error
 * Resource, with a fixed fallback text when the exception has no message. Every call returns a new
 * LiveData, so observing it again repeats the request.
 */
package com.weldazo.astroveda.user.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.weldazo.astroveda.user.data.bean.AstrologerListResponseBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.OnboardingRequestBean
import com.weldazo.astroveda.user.data.bean.ProfileRequestBean
import com.weldazo.astroveda.user.data.bean.ProfileResponseBean
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.util.Resource
import kotlinx.coroutines.Dispatchers

class NeedHelpViewMode constructor(private val mainRepository: Repository) : ViewModel() {

    /**
     * Unlike updateProfile, no loading value is emitted first, so observers receive only one
     * value, either a success or an error.
     */
    fun OnBoarding(onboardingRequestBean: OnboardingRequestBean): LiveData<Resource<AstrologerListResponseBean>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.success(data = mainRepository.OnBoardingData(onboardingRequestBean)))
        } catch (exception: Exception) {
            emit(
                Resource.error(
                    data = null,
                    message = exception.message ?: "Error Occurred!"
                )
            )
        }
    }

    fun updateProfile(loginResponseBean: LoginResponseBean): LiveData<Resource<ProfileResponseBean>> = liveData(Dispatchers.IO) {
        // Observers get this value before the request starts, so they can show progress; exactly
        // one success or error value always follows it.
        emit(Resource.loading(data = null))
        try {
            // A missing data, full_name, date_of_birth, time_of_birth or place_of_birth throws at its
            // !! here and is emitted as an error.
            val profileRequestBean = ProfileRequestBean(
                "customer",
                loginResponseBean.login_detail.user_id, loginResponseBean.data.username, loginResponseBean.data!!.full_name!!,
                loginResponseBean.data.email,
                loginResponseBean.data.mobile_no, loginResponseBean.data!!.date_of_birth!!,
                loginResponseBean.data!!.time_of_birth!!, loginResponseBean.data!!.place_of_birth!!, loginResponseBean.data!!.gender,
                loginResponseBean.data.wallet_amount
            )
            // The call goes through a new ApiHelper over RetrofitBuilder.apiService, not the
            // constructor's mainRepository.
            var apiService = RetrofitBuilder.apiService;
            var apiHelper = ApiHelper(apiService);
            // An exception from this request and an exception thrown while building the bean above
            // both reach the same catch.
            var profileData = apiHelper.updateProfile(profileRequestBean)
            emit(Resource.success(data = profileData))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}
