package com.weldazo.astroveda.user.view.callModule

/**
 * Private to this file; other fragments declare the same names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
