/*
 * Immutable reply holding a status code, a body string and channel details.
 */
package com.weldazo.astroveda.astrologer.model

data class AcceptResponse(
    val body: String,
    val channel_details: ChannelDetails,
    val statusCode: Int
)
