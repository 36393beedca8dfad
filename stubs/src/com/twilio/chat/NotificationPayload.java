// Stand-in for com.twilio.chat.NotificationPayload (Twilio Programmable Chat): reads the kind of a chat push from its data.
package com.twilio.chat;

import java.util.Map;

public class NotificationPayload {
    public enum Type { UNKNOWN, NEW_MESSAGE, ADDED_TO_CHANNEL, INVITED_TO_CHANNEL, REMOVED_FROM_CHANNEL }

    private final Type type;

    public NotificationPayload(Map<String, String> data) {
        switch (String.valueOf(data.get("twi_message_type"))) {
            case "twilio.channel.new_message": type = Type.NEW_MESSAGE; break;
            case "twilio.channel.added_to_channel": type = Type.ADDED_TO_CHANNEL; break;
            case "twilio.channel.invited_to_channel": type = Type.INVITED_TO_CHANNEL; break;
            case "twilio.channel.removed_from_channel": type = Type.REMOVED_FROM_CHANNEL; break;
            default: type = Type.UNKNOWN;
        }
    }

    public Type getType() {
        return type;
    }
}
