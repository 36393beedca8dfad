/*
 * Immutable record of one chat channel, holding the astrologer and customer identities and sids,
 * channel name and sid, price, status, and the pk and sk strings.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

/**
 * expired_time is a String, while every other time field here is a Long.
 */
data class ChannelDetail(
    val acceptance_time: Long,
    val astrologer_identity: String,
    val astrologer_sid: String,
    val category: String,
    val channel_name: String,
    val channel_sid: String,
    val createdAt: Long,
    val customer_identity: String,
    val customer_sid: String,
    val end_time: Long,
    val expired_time: String,
    val pk: String,
    val price: String,
    val request_time: Long,
    val sk: String,
    val status: String,
    val updatedAt: Long
)
