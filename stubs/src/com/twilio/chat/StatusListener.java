// Stand-in for com.twilio.chat.StatusListener (Twilio Programmable Chat): the outcome of a chat call without a result.
package com.twilio.chat;

public abstract class StatusListener {
    public abstract void onSuccess();

    public void onError(ErrorInfo errorInfo) {
    }
}
