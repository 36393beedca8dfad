// Stand-in for the Twilio Programmable Chat service behind com.twilio.chat: one in-memory store per process holding
// channels, members and messages for every ChatClient, so two identities in one process meet in the same channel.
// Callbacks and channel events are posted to the main looper. Media content is served over HTTP on 127.0.0.1.
package com.twilio.chat;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

final class ChatStore {
    static final class ChannelData {
        final String sid = newSid("CH");
        final String friendlyName;
        final String createdBy;
        final Map<String, MemberData> members = new LinkedHashMap<>();
        final List<MessageData> messages = new ArrayList<>();
        final Map<ChannelListener, ChatClient> listeners = new LinkedHashMap<>();

        ChannelData(String friendlyName, String createdBy) {
            this.friendlyName = friendlyName;
            this.createdBy = createdBy;
        }
    }

    static final class MemberData {
        final String identity;
        String attributes = "{}";

        MemberData(String identity) {
            this.identity = identity;
        }
    }

    static final class MessageData {
        final String sid = newSid("IM");
        final String author;
        final String body;
        final String dateCreated;
        final MediaData media;

        MessageData(String author, String body, MediaData media) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            this.author = author;
            this.body = body;
            this.media = media;
            this.dateCreated = format.format(new Date());
        }
    }

    static final class MediaData {
        final String sid = newSid("ME");
        final String fileName;
        final String contentType;
        final byte[] content;

        MediaData(String fileName, String contentType, byte[] content) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.content = content;
        }
    }

    /**
     * Channels, members and messages live only in this process's memory and are gone when it ends,
     * unlike the Twilio service, which keeps them on its servers and shares them between devices.
     */
    static final List<ChannelData> channels = new ArrayList<>();
    private static final Map<String, MediaData> media = new ConcurrentHashMap<>();
    private static ServerSocket mediaServer;

    private ChatStore() {
    }

    static String newSid(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void fail(CallbackListener<?> listener, int code, String message) {
        post(() -> listener.onError(new ErrorInfo(code, message)));
    }

    static void fail(StatusListener listener, int code, String message) {
        post(() -> listener.onError(new ErrorInfo(code, message)));
    }

    static ChannelData find(String sid) {
        for (ChannelData channel : channels) {
            if (channel.sid.equals(sid)) return channel;
        }
        return null;
    }

    /** Tells every listener of the channel, each through its own client's view of the channel. */
    static void dispatch(ChannelData data, BiConsumer<ChannelListener, Channel> event) {
        for (Map.Entry<ChannelListener, ChatClient> entry : new ArrayList<>(data.listeners.entrySet())) {
            Channel view = new Channel(entry.getValue(), data);
            post(() -> event.accept(entry.getKey(), view));
        }
    }

    static void addMember(ChannelData data, String identity) {
        MemberData member = new MemberData(identity);
        data.members.put(identity, member);
        dispatch(data, (listener, channel) -> listener.onMemberAdded(new Member(channel, member)));
    }

    /** Removes the member; its own clients stop hearing from the channel after this last event. */
    static boolean removeMember(ChannelData data, String identity) {
        MemberData member = data.members.remove(identity);
        if (member == null) return false;
        dispatch(data, (listener, channel) -> listener.onMemberDeleted(new Member(channel, member)));
        data.listeners.values().removeIf(client -> client.identity.equals(identity));
        return true;
    }

    static void addMessage(ChannelData data, MessageData message) {
        if (message.media != null) media.put(message.media.sid, message.media);
        data.messages.add(message);
        dispatch(data, (listener, channel) -> listener.onMessageAdded(new Message(message)));
    }

    /**
     * The media is served from a local socket rather than from Twilio's hosting, so the address
     * works only on this device.
     */
    static void mediaUrl(MediaData data, CallbackListener<String> listener) {
        new Thread(() -> {
            try {
                int port = startMediaServer();
                String name = data.fileName == null ? data.sid : Uri.encode(data.fileName);
                String url = "http://127.0.0.1:" + port + "/" + data.sid + "/" + name;
                post(() -> listener.onSuccess(url));
            } catch (IOException e) {
                fail(listener, 0, e.toString());
            }
        }).start();
    }

    private static synchronized int startMediaServer() throws IOException {
        if (mediaServer == null) {
            ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            Thread thread = new Thread(() -> {
                while (!server.isClosed()) {
                    try (Socket socket = server.accept()) {
                        serve(socket);
                    } catch (IOException ignored) {
                    }
                }
            }, "chat-media");
            thread.setDaemon(true);
            thread.start();
            mediaServer = server;
        }
        return mediaServer.getLocalPort();
    }

    /** Answers "GET /<media sid>/<name>" with the media's bytes. */
    private static void serve(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
        String[] request = String.valueOf(in.readLine()).split(" ");
        String[] path = request.length > 1 ? request[1].split("/") : new String[0];
        MediaData data = path.length > 1 ? media.get(path[1]) : null;
        OutputStream out = socket.getOutputStream();
        if (data == null) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        } else {
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + data.contentType + "\r\nContent-Length: " + data.content.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(data.content);
        }
        out.flush();
    }
}
