/*
 * Handles a rating submitted from the chat feedback popup. It logs a "Review Submitted" analytics
 * event, then builds a "review" request from the logged-in user id, the activity's astrologer id
 * and the wallet id. It then opens MainActivity and finishes the chat screen. Last, it submits the
 * request through the activity's view model and observes the result with FeedbackObserver.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import android.content.Intent

import com.weldazo.astroveda.astrologer.model.SubmitRatingRequestBean
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.view.MainActivity
import com.weldazo.astroveda.util.Utility

import org.json.JSONObject

internal class FeedbackSubmitHandler(val activity : TwilioChatActivity, private val bean : LoginResponseBean?,private val customerWalletId : String?) : (SubmitRatingRequestBean) -> Unit {
    override fun invoke(it: SubmitRatingRequestBean) {
        val props = JSONObject()
        props.put("Type", "Chat")
        props.put("Star Rating", it.rating)
        props.put("Feedback", it.comments)
        Utility.mixpanel.track("Review Submitted", props)

        // Both bean and customerWalletId are unwrapped with !!, so a null login bean or wallet id
        // throws here, after the analytics event but before any navigation.
        val ratingRequest = SubmitRatingRequestBean(
                "review",
                bean!!.login_detail.user_id,
                activity.astrologerId.toString(),
                it.rating,
                it.comments,
                customerWalletId!!
        )
        println("Clicked submit in Feedback popup")
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()

        // The rating is submitted after leaving the chat screen
        activity.getViewModelOf().updateRatingFeedback(ratingRequest)
                .observe(
                        activity,
                        FeedbackObserver(
                                this,
                                ratingRequest
                        )
                )
    }

}
