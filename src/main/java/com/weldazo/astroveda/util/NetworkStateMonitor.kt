package com.weldazo.astroveda.util

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import com.weldazo.astroveda.model.bean.NetworkState

/* The device's connection state, followed through a network callback while observed. */
class NetworkStateMonitor(private val connectivityManager: ConnectivityManager) : LiveData<NetworkState>() {

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(NetworkState.CONNECTED)
        override fun onLosing(network: Network, maxMsToLive: Int) = postValue(NetworkState.CONNECTING)
        override fun onLost(network: Network) = postValue(NetworkState.CONNECTION_LOST)
        override fun onUnavailable() = postValue(NetworkState.DISCONNECTED)
    }

    override fun onActive() {
        value = if (connectivityManager.activeNetwork != null) NetworkState.CONNECTED else NetworkState.DISCONNECTED
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
