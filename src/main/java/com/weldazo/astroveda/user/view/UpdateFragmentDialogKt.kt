/*
 * Declares two private argument keys matching those UpdateFragmentDialog reads.
 */
@file:JvmName("UpdateFragmentDialogKt")

package com.weldazo.astroveda.user.view

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"
