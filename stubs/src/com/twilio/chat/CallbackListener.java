// Stand-in for com.twilio.chat.CallbackListener (Twilio Programmable Chat): the result of an asynchronous chat call.
package com.twilio.chat;

public abstract class CallbackListener<T> {
    public abstract void onSuccess(T result);

    public void onError(ErrorInfo errorInfo) {
    }
}
