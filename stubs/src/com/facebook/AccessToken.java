// Stands in for com.facebook.AccessToken (Facebook Android SDK): a locally issued token that also
// carries the signed-in account, which GraphRequest's /me answers.
package com.facebook;

public final class AccessToken {
    private final String token;
    final String userId;
    final String name;
    final String email;

    public AccessToken(String token, String userId, String name, String email) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public String getToken() {
        return token;
    }
}
