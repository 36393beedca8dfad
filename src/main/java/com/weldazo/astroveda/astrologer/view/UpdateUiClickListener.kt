/*
 * On click, this starts observing the edit view model's validation result and then runs
 * validation. UpdateUiObserver then receives the outcome along with this listener's activity and
 * bean.
 */
package com.weldazo.astroveda.astrologer.view

import android.view.View

import com.weldazo.astroveda.user.data.bean.LoginResponseBean

internal class UpdateUiClickListener(
        val activity: AstrologerProfileViewActivity,
        val loginResponseBean: LoginResponseBean) : View.OnClickListener
{
    override fun onClick(v: View)
    {
        activity.viewModelEdit.isDataValidated.observe(activity, UpdateUiObserver(
                this)
        )

        // The observer is attached first, so the result that validate() sets is delivered to it.
        activity.viewModelEdit.validate()
    }
}
