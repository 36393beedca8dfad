// Stand-in for com.twilio.chat.Attributes (Twilio Programmable Chat): JSON attributes of a member.
package com.twilio.chat;

public class Attributes {
    private final String json;

    public Attributes(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json;
    }
}
