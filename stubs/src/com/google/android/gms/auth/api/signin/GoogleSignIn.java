// Stands in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth). A result
// intent without an account fails with ApiException 12501 (sign-in cancelled). The ID token is an
// unsigned JWT made here for the requested audience.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String account = data == null ? null : data.getStringExtra(GoogleSignInClient.EXTRA_ACCOUNT);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String[] f = account.split("\\|", 3);
        String name = f.length > 1 ? f[1].trim() : "";
        // Given and family names are split from the display name at its last space, so "A B C"
        // gives "A B" and "C", whereas the real account takes them from the Google profile.
        int space = name.lastIndexOf(' ');
        String givenName = space < 0 ? name : name.substring(0, space);
        String familyName = space < 0 ? null : name.substring(space + 1);
        String email = f.length > 2 && data.getBooleanExtra(GoogleSignInClient.EXTRA_EMAIL, false) ? f[2] : null;
        String audience = data.getStringExtra(GoogleSignInClient.EXTRA_ID_TOKEN_AUDIENCE);
        String idToken = audience == null ? null : idToken(f[0], name, email, audience);
        return Tasks.forResult(new GoogleSignInAccount(f[0], email, givenName.isEmpty() ? null : givenName, familyName, idToken));
    }

    private static String idToken(String id, String name, String email, String audience) {
        long now = System.currentTimeMillis() / 1000;
        try {
            JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com").put("aud", audience)
                    .put("sub", id).put("name", name).put("iat", now).put("exp", now + 3600);
            if (email != null) claims.put("email", email);
            return b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
