package com.weldazo.astroveda.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/* A one-shot event whose action runs once on the receiver registered with its lifecycle owner. */
class LiveMessageEvent<T> : SingleLiveEvent<(T) -> Unit>() {

    fun setEventReceiver(owner: LifecycleOwner, receiver: T) {
        observe(owner, Observer { event -> event?.invoke(receiver) })
    }

    fun sendEvent(event: (T) -> Unit) {
        value = event
    }
}
