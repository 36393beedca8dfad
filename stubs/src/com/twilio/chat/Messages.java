// Stand-in for com.twilio.chat.Messages (Twilio Programmable Chat): reading and sending a channel's messages.
package com.twilio.chat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Messages {
    private final Channel channel;

    Messages(Channel channel) {
        this.channel = channel;
    }

    /** The last count messages, oldest first. */
    public void getLastMessages(int count, CallbackListener<List<Message>> listener) {
        List<ChatStore.MessageData> all = channel.data.messages;
        List<Message> last = new ArrayList<>();
        for (ChatStore.MessageData data : all.subList(Math.max(0, all.size() - count), all.size())) {
            last.add(new Message(data));
        }
        ChatStore.post(() -> listener.onSuccess(last));
    }

    public void sendMessage(Message.Options options, CallbackListener<Message> listener) {
        if (!channel.data.members.containsKey(channel.client.identity)) {
            ChatStore.fail(listener, 50403, "User not member of channel");
            return;
        }
        ChatStore.MediaData media = null;
        if (options.media != null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = options.media.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                media = new ChatStore.MediaData(options.fileName, options.contentType, bytes.toByteArray());
            } catch (IOException e) {
                ChatStore.fail(listener, 0, e.toString());
                return;
            }
            // Progress is reported in one step after the whole stream has been read, with started,
            // progress and completed posted together, unlike Twilio, which reports while the
            // upload proceeds.
            ProgressListener progress = options.progressListener;
            if (progress != null) {
                long size = media.content.length;
                String mediaSid = media.sid;
                ChatStore.post(() -> {
                    progress.onStarted();
                    progress.onProgress(size);
                    progress.onCompleted(mediaSid);
                });
            }
        }
        ChatStore.MessageData data = new ChatStore.MessageData(channel.client.identity, options.body, media);
        ChatStore.addMessage(channel.data, data);
        Message message = new Message(data);
        ChatStore.post(() -> listener.onSuccess(message));
    }
}
