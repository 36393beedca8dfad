// Stand-in for com.twilio.chat.Channels (Twilio Programmable Chat): finding, creating and listing channels in ChatStore.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.List;

public class Channels {
    private final ChatClient client;

    Channels(ChatClient client) {
        this.client = client;
    }

    public void getChannel(String channelSid, CallbackListener<Channel> listener) {
        ChatStore.ChannelData data = ChatStore.find(channelSid);
        if (data == null) {
            ChatStore.fail(listener, 50300, "Channel not found");
            return;
        }
        Channel channel = new Channel(client, data);
        ChatStore.post(() -> listener.onSuccess(channel));
    }

    /**
     * The type argument is ignored here, unlike Twilio, which creates a public or private channel
     * as asked; every channel in this stub behaves the same.
     */
    public void createChannel(String friendlyName, Channel.ChannelType type, CallbackListener<Channel> listener) {
        ChatStore.ChannelData data = new ChatStore.ChannelData(friendlyName, client.identity);
        ChatStore.channels.add(data);
        Channel channel = new Channel(client, data);
        ChatStore.post(() -> listener.onSuccess(channel));
    }

    public void getUserChannelsList(CallbackListener<Paginator<ChannelDescriptor>> listener) {
        List<ChannelDescriptor> descriptors = new ArrayList<>();
        for (Channel channel : getSubscribedChannels()) {
            descriptors.add(new ChannelDescriptor(channel.getSid()));
        }
        Paginator<ChannelDescriptor> paginator = new Paginator<>(descriptors, 0);
        ChatStore.post(() -> listener.onSuccess(paginator));
    }

    /** The channels this client's identity is a member of. */
    public List<Channel> getSubscribedChannels() {
        List<Channel> subscribed = new ArrayList<>();
        for (ChatStore.ChannelData data : ChatStore.channels) {
            if (data.members.containsKey(client.identity)) subscribed.add(new Channel(client, data));
        }
        return subscribed;
    }
}
