package com.weldazo.astroveda.user.view.callModule

/**
 * File-private keys; sibling fragment files reuse these names safely.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
