// Stands in for com.facebook.FacebookRequestError (Facebook Android SDK).
package com.facebook;

public final class FacebookRequestError {
    private final String errorMessage;

    FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // The status is always reported as 400 here.
        return "{HttpStatus: 400, errorMessage: " + errorMessage + "}";
    }
}
