// Stand-in for com.twilio.chat.ErrorInfo (Twilio Programmable Chat): the code and text of a failed chat operation.
package com.twilio.chat;

public class ErrorInfo {
    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error " + code + ": " + message;
    }
}
