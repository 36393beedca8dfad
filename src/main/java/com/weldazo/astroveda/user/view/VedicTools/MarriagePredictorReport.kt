package com.weldazo.astroveda.user.view.VedicTools

/**
 * Private to this file and unrelated to same-named constants elsewhere.
 */
private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"
