/*
 * Lets a caller start an activity for a result through this interface.
 */
package com.weldazo.astroveda.util

import android.content.Intent

interface ActivityNavigation {
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
