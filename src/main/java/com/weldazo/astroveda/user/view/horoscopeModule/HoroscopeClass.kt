/*
 * Describes one labelled arc segment: selection flag, start and sweep angles, icon.
 */
package com.weldazo.astroveda.user.view.horoscopeModule

data class HoroscopeClass(
    val text: String,
    val selected: Boolean,
    val startAngle: Float,
    val sweepAngle: Float,
    val icon: Int
)
