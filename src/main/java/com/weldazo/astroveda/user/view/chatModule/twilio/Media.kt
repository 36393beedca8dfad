/*
 * Pairs a name and type string with an InputStream that nothing here closes.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

import java.io.InputStream

data class Media(
        val name: String,
        val type: String,
        val stream: InputStream
)
