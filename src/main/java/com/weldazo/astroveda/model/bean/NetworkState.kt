/*
 * Names four connection states, from lost through connecting.
 */
package com.weldazo.astroveda.model.bean

enum class NetworkState {
    CONNECTION_LOST, DISCONNECTED, CONNECTED, CONNECTING
}
