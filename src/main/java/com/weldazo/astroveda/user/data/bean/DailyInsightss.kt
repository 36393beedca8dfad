/*
 * Holds one day's timing windows and to-do or to-avoid advice, with every property a mutable
 * String.
 */
package com.weldazo.astroveda.user.data.bean

data class DailyInsightss(
    var danger_time: String,
    var good_time: String,
    var to_do: String,
    var updatedAt: String,
    var createdAt: String,
    var poison_time: String,
    var sk: String,
    var to_avoid: String,
    var pk: String
)
