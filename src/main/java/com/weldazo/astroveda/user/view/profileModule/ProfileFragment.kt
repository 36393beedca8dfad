package com.weldazo.astroveda.user.view.profileModule

/**
 * Private to this file, so these keys are visible only here.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
