/*
 * Observes a resource that holds a request list and switches on its status, but the loading,
 * success and error branches each do nothing.
 */
package com.weldazo.astroveda.user.view.callModule.twilio

import androidx.lifecycle.Observer

import com.weldazo.astroveda.astrologer.model.RequestListResponse
import com.weldazo.astroveda.util.Resource
import com.weldazo.astroveda.util.Status

internal class UserStatusObserver: Observer<Resource<RequestListResponse>> {
    override fun onChanged(t: Resource<RequestListResponse>?) {
        // A null emission is skipped before the status is read.
        t?.let {
            when (t.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {

                }
                Status.ERROR -> {

                }
            }
        }
    }

}
