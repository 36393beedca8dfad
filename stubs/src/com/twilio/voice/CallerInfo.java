// Stand-in for com.twilio.voice.CallerInfo (Twilio Programmable Voice): whether the caller's number was verified.
package com.twilio.voice;

public class CallerInfo {
    private final Boolean verified;

    CallerInfo(Boolean verified) {
        this.verified = verified;
    }

    /** Null when the push carried no verification status. */
    public Boolean isVerified() {
        return verified;
    }
}
