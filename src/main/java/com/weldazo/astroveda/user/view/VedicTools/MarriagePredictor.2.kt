package com.weldazo.astroveda.user.view.VedicTools

/**
 * File-private, so the same names in sibling files never clash.
 */
private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"
