// Stand-in for com.twilio.chat.ChannelDescriptor (Twilio Programmable Chat): a channel as listed by Channels.getUserChannelsList.
package com.twilio.chat;

public class ChannelDescriptor {
    private final String sid;

    ChannelDescriptor(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }
}
