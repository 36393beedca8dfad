package com.weldazo.astroveda.user.view.VedicTools

/**
 * Bundle keys; MarriagePredictor writes and reads these names as literals.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
