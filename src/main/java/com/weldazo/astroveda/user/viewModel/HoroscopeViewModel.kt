/*
 * Wraps the repository's horoscope lookup in LiveData, running it on the IO dispatcher and
 * reporting the outcome as a Resource.
 */
package com.weldazo.astroveda.user.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.weldazo.astroveda.user.data.bean.HoroscopeResponseBean
import com.weldazo.astroveda.user.data.repository.Repository
import com.weldazo.astroveda.util.Resource

import kotlinx.coroutines.Dispatchers

class HoroscopeViewModel(private val mainRepository: Repository) : ViewModel() {


    /**
     * The arguments go to the repository unchanged. Only success or error is emitted, never
     * loading, and the call starts when the LiveData gets an active observer.
     */
    fun getHoroscope(apiType:String,date: String?, star_sign:String?) : LiveData<Resource<HoroscopeResponseBean>> {
        return liveData(Dispatchers.IO){
            try {
                val response =  mainRepository.getHoroscope(apiType,date, star_sign)
                emit(Resource.success(data = response))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }

    }

}
