package com.weldazo.astroveda.util

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * What the Glide annotation processor would generate from an AppGlideModule: the same requests as
 * Glide.with.
 */
object GlideApp {
    @JvmStatic
    fun with(activity: Activity): RequestManager = Glide.with(activity)
}
