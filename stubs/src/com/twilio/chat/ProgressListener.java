// Stand-in for com.twilio.chat.ProgressListener (Twilio Programmable Chat): progress of a media upload.
package com.twilio.chat;

public abstract class ProgressListener {
    public abstract void onStarted();

    public abstract void onProgress(long bytes);

    public abstract void onCompleted(String mediaSid);
}
