// Stands in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth). The
// sign-in intent carries the account from the system property stub.google.account ("id|name|email")
// and the options asked for; whoever answers it returns it as the result, and
// GoogleSignIn.getSignedInAccountFromIntent reads it back.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_ACCOUNT = "stub.google.account";
    static final String EXTRA_EMAIL = "stub.google.requestEmail";
    static final String EXTRA_ID_TOKEN_AUDIENCE = "stub.google.idTokenAudience";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION);
        String account = System.getProperty("stub.google.account");
        if (account != null && !account.isEmpty()) {
            intent.putExtra(EXTRA_ACCOUNT, account);
            intent.putExtra(EXTRA_EMAIL, options.email);
            intent.putExtra(EXTRA_ID_TOKEN_AUDIENCE, options.idTokenClientId);
        }
        return intent;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
