/*
 * Holds the reply to a saved transaction; message defaults to an empty string when no value is
 * given.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

data class SaveTransactionResponse(
    val message: String = ""
)
