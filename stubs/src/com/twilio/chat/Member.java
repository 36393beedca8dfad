// Stand-in for com.twilio.chat.Member (Twilio Programmable Chat): a member of a channel in ChatStore.
package com.twilio.chat;

public class Member {
    public enum UpdateReason { ATTRIBUTES, LAST_CONSUMED_MESSAGE_INDEX, LAST_CONSUMPTION_TIMESTAMP }

    private final Channel channel;
    private final ChatStore.MemberData data;

    Member(Channel channel, ChatStore.MemberData data) {
        this.channel = channel;
        this.data = data;
    }

    public String getIdentity() {
        return data.identity;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setAttributes(Attributes attributes, StatusListener listener) {
        data.attributes = attributes.toString();
        ChatStore.dispatch(channel.data, (l, view) -> l.onMemberUpdated(new Member(view, data), UpdateReason.ATTRIBUTES));
        ChatStore.post(listener::onSuccess);
    }
}
