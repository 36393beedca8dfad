/*
 * Three states that tag each Resource; callers branch on these values.
 */
package com.weldazo.astroveda.util

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
