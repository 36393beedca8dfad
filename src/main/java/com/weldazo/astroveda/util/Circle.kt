/*
 * Centre coordinates and radius of a circle, as floats.
 */
package com.weldazo.astroveda.util

data class Circle(
    val cx: Float,
    val cy: Float,
    val radius: Float
)
