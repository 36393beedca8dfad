/*
 * Groups an apiType, a customer id, a boolean user status and a preference string.
 */
package com.weldazo.astroveda.user.data.bean

data class OnboardingRequestBean(
    var apiType: String,
    var customer_id: String,
    var user_status: Boolean,
    var user_preference: String
)
