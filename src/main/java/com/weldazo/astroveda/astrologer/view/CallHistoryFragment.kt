package com.weldazo.astroveda.astrologer.view

/**
 * File-private, so code outside this file cannot reference these keys.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
