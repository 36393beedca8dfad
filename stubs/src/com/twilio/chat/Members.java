// Stand-in for com.twilio.chat.Members (Twilio Programmable Chat): adding, removing and finding a channel's members.
package com.twilio.chat;

public class Members {
    private final Channel channel;

    Members(Channel channel) {
        this.channel = channel;
    }

    public void addByIdentity(String identity, StatusListener listener) {
        if (identity == null || channel.data.members.containsKey(identity)) {
            ChatStore.fail(listener, 50404, "Member already exists");
            return;
        }
        ChatStore.addMember(channel.data, identity);
        ChatStore.post(listener::onSuccess);
    }

    public void removeByIdentity(String identity, StatusListener listener) {
        if (ChatStore.removeMember(channel.data, identity)) {
            ChatStore.post(listener::onSuccess);
        } else {
            ChatStore.fail(listener, 50400, "Member not found");
        }
    }

    /** Delivers null when no member has that identity. */
    public void getMember(String identity, CallbackListener<Member> listener) {
        ChatStore.MemberData data = channel.data.members.get(identity);
        Member member = data == null ? null : new Member(channel, data);
        ChatStore.post(() -> listener.onSuccess(member));
    }
}
