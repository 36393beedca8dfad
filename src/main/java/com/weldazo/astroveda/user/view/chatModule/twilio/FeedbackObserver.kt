package com.weldazo.astroveda.user.view.chatModule.twilio

import androidx.lifecycle.Observer
import com.weldazo.astroveda.astrologer.model.SubmitRatingRequestBean
import com.weldazo.astroveda.astrologer.model.SubmitRatingResponseBean
import com.weldazo.astroveda.util.Resource
import kotlin.jvm.internal.Ref

/**
 * Observes the rating submitted from the chat feedback popup; FeedbackRatingObserver does the work.
 */
internal class FeedbackObserver(handler: FeedbackSubmitHandler, request: SubmitRatingRequestBean) :
    Observer<Resource<SubmitRatingResponseBean?>> by FeedbackRatingObserver(
        handler.activity, Ref.ObjectRef<SubmitRatingRequestBean>().apply { element = request })
