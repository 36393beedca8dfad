// Stand-in for com.twilio.chat.Channel (Twilio Programmable Chat): one client's view of a channel in ChatStore.
package com.twilio.chat;

public class Channel {
    public enum ChannelType { PUBLIC, PRIVATE }

    public enum ChannelStatus { INVITED, JOINED, NOT_PARTICIPATING }

    final ChatClient client;
    final ChatStore.ChannelData data;

    Channel(ChatClient client, ChatStore.ChannelData data) {
        this.client = client;
        this.data = data;
    }

    public String getSid() {
        return data.sid;
    }

    public String getFriendlyName() {
        return data.friendlyName;
    }

    public String getCreatedBy() {
        return data.createdBy;
    }

    public ChannelStatus getStatus() {
        return data.members.containsKey(client.identity) ? ChannelStatus.JOINED : ChannelStatus.NOT_PARTICIPATING;
    }

    public Members getMembers() {
        return new Members(this);
    }

    public Messages getMessages() {
        return new Messages(this);
    }

    public void addListener(ChannelListener listener) {
        data.listeners.put(listener, client);
    }

    public void removeListener(ChannelListener listener) {
        data.listeners.remove(listener);
    }

    /** Joining a channel the identity is already a member of succeeds without a new member event. */
    public void join(StatusListener listener) {
        if (!data.members.containsKey(client.identity)) ChatStore.addMember(data, client.identity);
        ChatStore.post(listener::onSuccess);
    }

    public void leave(StatusListener listener) {
        getMembers().removeByIdentity(client.identity, listener);
    }
}
