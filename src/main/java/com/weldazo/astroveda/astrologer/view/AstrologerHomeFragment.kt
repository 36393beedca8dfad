package com.weldazo.astroveda.astrologer.view

/**
 * Top-level flag shared by the whole process, not one per fragment instance.
 */
var isBottomHistoryCalled: Boolean = false
