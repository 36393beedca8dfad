package com.weldazo.astroveda.user.view.callModule

/**
 * File-private, so these keys do not clash with sibling files.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
