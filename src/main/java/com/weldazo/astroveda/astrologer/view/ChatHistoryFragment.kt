package com.weldazo.astroveda.astrologer.view

/**
 * These Bundle keys are private to this file. The same names in other files are separate
 * constants.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
