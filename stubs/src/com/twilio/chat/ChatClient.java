// Stand-in for com.twilio.chat.ChatClient (Twilio Programmable Chat): a signed-in identity's access to ChatStore.
// The access token is the text "identity:<identity>" (what the backend stand-in's token.php issues).
package com.twilio.chat;

import android.content.Context;

public class ChatClient {
    private static final String TOKEN_PREFIX = "identity:";

    public static class FCMToken {
        final String token;

        public FCMToken(String token) {
            this.token = token;
        }
    }

    final String identity;
    private final Channels channels;

    private ChatClient(String identity) {
        this.identity = identity;
        this.channels = new Channels(this);
    }

    public static void create(Context context, String accessToken, CallbackListener<ChatClient> listener) {
        if (accessToken == null || !accessToken.startsWith(TOKEN_PREFIX) || accessToken.length() == TOKEN_PREFIX.length()) {
            ChatStore.fail(listener, 20101, "Invalid Access Token");
            return;
        }
        ChatClient client = new ChatClient(accessToken.substring(TOKEN_PREFIX.length()));
        ChatStore.post(() -> listener.onSuccess(client));
    }

    public Channels getChannels() {
        return channels;
    }

    public void registerFCMToken(FCMToken token, StatusListener listener) {
        if (token.token == null || token.token.isEmpty()) {
            ChatStore.fail(listener, 20004, "Invalid push token");
        } else {
            ChatStore.post(listener::onSuccess);
        }
    }

    /** Stops every channel listener added through this client. */
    public void shutdown() {
        for (ChatStore.ChannelData channel : ChatStore.channels) {
            channel.listeners.values().removeIf(client -> client == this);
        }
    }
}
