/*
 * Helpers for touch hit-testing: a dp-to-pixel conversion, a test of distance from a circle's
 * centre, and an arc test that turns the touch point into an angle and passes it to angleBetween.
 */
package com.weldazo.astroveda.util

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

fun View.dpToPx(dp: Float): Int {
    return (dp * context.resources.displayMetrics.density).toInt()
}

fun MotionEvent.inside(bounds: RectF, startAngle: Float, sweepAngle: Float): Boolean {
    // atan2 returns -180 to 180 degrees, measured clockwise from the positive x axis because
    // screen y grows downward.
    val clickedAngle =
        Math.toDegrees(atan2((y - bounds.centerY()).toDouble(), (x - bounds.centerX()).toDouble()))
    return angleBetween(startAngle, startAngle + sweepAngle, clickedAngle.toFloat())
}

fun MotionEvent.inside(cx: Float, cy: Float, radius: Float): Boolean {
    return sqrt((cx.toDouble() - x).pow(2.0) + (cy.toDouble() - y).pow(2.0)) <= radius
}

// Angles are normalised to [0, 360); the range may wrap past 0 degrees.
fun angleBetween(startAngle: Float, endAngle: Float, angle: Float): Boolean {
    val rTheta = (angle + 360) % 360
    val rBTheta = (startAngle + 360) % 360
    val rETheta = (endAngle + 360) % 360
    // Example: start 300 with sweep 90 wraps the end to 30, and a touch at -10 becomes 350, so the
    // wrapped branch accepts it.
    return rTheta >= rBTheta && rTheta <= rETheta || rBTheta > rETheta && (rTheta >= rBTheta || rTheta <= rETheta)
}
