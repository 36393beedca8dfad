// Stand-in for com.twilio.chat.Message (Twilio Programmable Chat): a message in ChatStore, its options and media.
package com.twilio.chat;

import java.io.InputStream;

public class Message {
    public enum Type { TEXT, MEDIA }

    public enum UpdateReason { BODY, ATTRIBUTES }

    public static class Options {
        String body = "";
        InputStream media;
        String contentType;
        String fileName;
        ProgressListener progressListener;

        Options() {
        }

        public Options withBody(String body) {
            this.body = body;
            return this;
        }

        public Options withMedia(InputStream media, String contentType) {
            this.media = media;
            this.contentType = contentType;
            return this;
        }

        public Options withMediaFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Options withMediaProgressListener(ProgressListener listener) {
            this.progressListener = listener;
            return this;
        }
    }

    public static class Media {
        private final ChatStore.MediaData data;

        Media(ChatStore.MediaData data) {
            this.data = data;
        }

        public String getSid() {
            return data.sid;
        }

        public String getFileName() {
            return data.fileName;
        }

        /** An http://127.0.0.1 address serving the media's bytes. */
        public void getContentTemporaryUrl(CallbackListener<String> listener) {
            // Unlike Twilio's temporary URL, which expires, this address keeps working for as long
            // as the process runs.
            ChatStore.mediaUrl(data, listener);
        }
    }

    private final ChatStore.MessageData data;

    Message(ChatStore.MessageData data) {
        this.data = data;
    }

    public static Options options() {
        return new Options();
    }

    public String getSid() {
        return data.sid;
    }

    public String getAuthor() {
        return data.author;
    }

    public String getMessageBody() {
        return data.body;
    }

    public Type getType() {
        return data.media == null ? Type.TEXT : Type.MEDIA;
    }

    /** UTC, as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    public String getDateCreated() {
        return data.dateCreated;
    }

    public boolean hasMedia() {
        return data.media != null;
    }

    public Media getMedia() {
        return data.media == null ? null : new Media(data.media);
    }
}
