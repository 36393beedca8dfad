/*
 * Holds ended-chat details, with amount, rate, times and duration kept as strings.
 */
package com.weldazo.astroveda.user.data

data class EndChatPreferenceBean(
    val chatRequestSk: String,
    val amountSpent: String,
    val astrologerId: String,
    val chatRate: String,
    var endDateTime: String,
    var startDateTime: String,
    var minutesDuration: String,
)
