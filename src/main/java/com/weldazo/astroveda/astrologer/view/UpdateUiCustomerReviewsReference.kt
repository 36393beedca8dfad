/*
 * Reads and replaces the activity's customerReviewsData, so other code can reach that reviews list
 * through this holder.
 */
package com.weldazo.astroveda.astrologer.view

import com.weldazo.astroveda.user.data.bean.CustomerReviewsDataa

internal class UpdateUiCustomerReviewsReference(val activity: AstrologerProfileViewActivity)
{
    fun get(): List<CustomerReviewsDataa>
    {
        return activity.customerReviewsData
    }

    fun set(value: List<CustomerReviewsDataa>)
    {
        activity.customerReviewsData = value
    }
}
