// Stands in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String givenName;
    private final String familyName;
    private final String idToken;

    GoogleSignInAccount(String id, String email, String givenName, String familyName, String idToken) {
        this.id = id;
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    /**
     * This is always null here, while the real account gives the profile photo when one exists.
     */
    public Uri getPhotoUrl() {
        return null;
    }

    public String getIdToken() {
        return idToken;
    }
}
