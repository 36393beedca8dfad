package com.weldazo.astroveda.user.view.callModule

/**
 * Private to this file, so the same names elsewhere cause no clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
