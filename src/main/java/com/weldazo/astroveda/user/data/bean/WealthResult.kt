/*
 * Groups a heading, text and tip as three mutable strings.
 */
package com.weldazo.astroveda.user.data.bean

data class WealthResult(
    var heading: String,
    var Text: String,
    var Tip: String,
)
