package com.weldazo.astroveda.user.view

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
