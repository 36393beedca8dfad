package com.weldazo.astroveda.user.view.VedicTools

/**
 * File-private keys; the same names elsewhere in the package do not clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
