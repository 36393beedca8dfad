package com.weldazo.astroveda.user.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.weldazo.astroveda.util.Resource
import kotlinx.coroutines.Dispatchers

/** Runs [request] on IO once observed: loading, then success with its result or the error's message. */
internal fun <T> resourceLiveData(request: suspend () -> T): LiveData<Resource<T>> = liveData(Dispatchers.IO) {
    emit(Resource.loading(data = null))
    try {
        emit(Resource.success(data = request()))
    } catch (exception: Exception) {
        emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
    }
}
