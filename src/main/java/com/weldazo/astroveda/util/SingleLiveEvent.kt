package com.weldazo.astroveda.util

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/* LiveData that delivers each newly set value to its observer only once. */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)
    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {
        // Only a warning: registration still goes ahead.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // Observe the internal MutableLiveData
        super.observe(owner, { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        // The flag is raised before dispatch so the wrapper sees it. compareAndSet then lets only
        // the first wrapper consume it, and an observer that registers later gets no replay.
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    fun call() {
        // Setting null still raises the flag and notifies.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
