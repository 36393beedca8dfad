/*
 * Watches the rating-submission request for one chat activity and hides the chat progress view
 * once the request finishes, whether it succeeded or failed.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.view.View

import androidx.lifecycle.Observer

import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.model.SubmitRatingResponseBean
import com.weldazo.astroveda.util.Resource
import com.weldazo.astroveda.util.Status

import kotlin.jvm.internal.Ref

internal class FeedbackRatingObserver(
    private val chatActivity: TwilioChatActivity,
    private val submitRatingRequestBean: Ref.ObjectRef<*>
) : Observer<Resource<SubmitRatingResponseBean?>> {

    /**
     * A null resource, LOADING or any other status leaves the progress view as it is.
     */
    override fun onChanged(resource: Resource<SubmitRatingResponseBean?>?) {
        if (resource != null) {
            when (resource.status) {
                Status.SUCCESS -> {

                    val ll_chat_progress = chatActivity.findViewById<View>(R.id.ll_chat_progress)
                    ll_chat_progress.visibility = View.GONE

                    resource.data


                }
                Status.LOADING -> {
                    println("")
                }
                // Errors get the same cleanup as success, so a failed submit also hides the
                // progress view.
                Status.ERROR -> {
                    println("")
                    val ll_chat_progress = chatActivity.findViewById<View>(R.id.ll_chat_progress)
                    ll_chat_progress.visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }
}
