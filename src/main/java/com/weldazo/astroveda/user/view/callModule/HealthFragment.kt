package com.weldazo.astroveda.user.view.callModule

/**
 * File-private; other fragments in this package declare identical keys.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
