/*
 * Holds the lazily created shared Prefs and the request codes used for sign-in.
 */
@file:JvmName("LoginViewModelKt")

package com.weldazo.astroveda.user.viewModel

import com.weldazo.astroveda.user.view.MainApplication
import com.weldazo.astroveda.util.Prefs

val prefs by lazy { Prefs(MainApplication.instance) }

const val GOOGLE_SIGN_IN = 9001
const val FACEBOOK_SIGN_IN = 9002
