package com.weldazo.astroveda.util

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Shows [loader] while loading, toasts an error's message, and hands a success's data to [onSuccess]. */
fun <T> LiveData<Resource<T>>.observeResource(owner: LifecycleOwner, context: Context, loader: View, onSuccess: (T?) -> Unit) =
    observe(owner, Observer {
        loader.visibility = if (it.status == Status.LOADING) View.VISIBLE else View.GONE
        when (it.status) {
            Status.SUCCESS -> onSuccess(it.data)
            Status.ERROR -> Toast.makeText(context, it.message ?: AppConstants.ERROR_RESPONSE, Toast.LENGTH_SHORT).show()
            Status.LOADING -> {}
        }
    })
