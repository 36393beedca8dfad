/*
 * Handles a rating submitted from the call feedback popup. It records the stars and comment as an
 * analytics event, builds a review request from the activity's logged-in user, profile and the
 * given wallet id, and restarts MainActivity before sending that request. The request's LiveData
 * is observed with the call activity as lifecycle owner, and the only visible effect of its result
 * is hiding the call progress view on success or error.
 */
package com.weldazo.astroveda.user.view.callModule.twilio

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.model.SubmitRatingRequestBean
import com.weldazo.astroveda.user.view.MainActivity
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility

import org.json.JSONObject

internal class FeedbackSubmitAction(
    private val activity: TwilioCallActivity,
    private val customerWalletId: String
): Function1<SubmitRatingRequestBean, Unit> {
    override fun invoke(submitRatingRequestBean: SubmitRatingRequestBean) {
        val detailsJson = JSONObject()
        detailsJson.put("Type","Call")
        detailsJson.put("Star Rating",submitRatingRequestBean.rating)
        detailsJson.put("Feedback",submitRatingRequestBean.comments)
        Utility.mixpanel.track("Review Submitted",detailsJson)

        // loginResponseBean and profileData must both be non-null here, or the !! throws before
        // navigation or the request happen.
        val feedbackRequest = SubmitRatingRequestBean(
            "review",activity.loginResponseBean!!.login_detail.user_id,
            activity.profileData!!.sk,
            submitRatingRequestBean.rating,
            submitRatingRequestBean.comments,
            customerWalletId
        )
        val mainActivity= Intent(activity, MainActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK clears the existing task, including this call
        // activity, so MainActivity becomes the only screen.
        mainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(mainActivity)
        System.out.println("Clicked submit in Feedback popup")

        activity.viewModel.updateRatingFeedback(feedbackRequest).observe(activity, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.findViewById<View>(R.id.callProgress).visibility = View.GONE
                        resource.data?.let { responseData ->

                        }
                    }
                    Status.LOADING -> {
                        System.out.println("")
                    }
                    Status.ERROR -> {
                        System.out.println("")
                        activity.findViewById<View>(R.id.callProgress).visibility = View.GONE
                    }
                }
            }
        })
    }
}
