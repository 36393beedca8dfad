package com.weldazo.astroveda.user.view.callModule

/**
 * File-private keys; the same names elsewhere in the package do not clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Public top-level state, shared across the package for the whole process.
 */
var isBottomCallCalled = false
