package com.weldazo.astroveda.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldazo.astroveda.model.bean.NetworkState

class NetworkViewModel(private val networkStateMonitor: NetworkStateMonitor) : ViewModel() {

    fun getNetworkMonitorLiveData(): LiveData<NetworkState> = networkStateMonitor
}

class NetworkViewModelFactory(private val networkStateMonitor: NetworkStateMonitor) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = NetworkViewModel(networkStateMonitor) as T
}
