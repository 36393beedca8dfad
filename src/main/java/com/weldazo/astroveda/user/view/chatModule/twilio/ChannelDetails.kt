/*
 * Immutable record of a channel's id, name, sid, pk, sk and Long creation and update times.
 */
package com.weldazo.astroveda.user.view.chatModule.twilio

data class ChannelDetails(
    val channel_id: String,
    val channel_name: String,
    val createdAt: Long,
    val pk: String,
    val sid: String,
    val sk: String,
    val updatedAt: Long
)
