package com.weldazo.astroveda.user.viewModel

import com.twilio.chat.Channel
import com.twilio.chat.ChannelDescriptor

/** A chat channel known either as a joined [Channel] or by its [ChannelDescriptor] from the channel list. */
class ChannelModel private constructor(val channel: Channel?, val descriptor: ChannelDescriptor?) {
    constructor(channel: Channel) : this(channel, null)
    constructor(descriptor: ChannelDescriptor) : this(null, descriptor)
}
