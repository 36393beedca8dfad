// Stands in for com.facebook.login.LoginManager (Facebook Android SDK). Sign-in takes the account
// from the system property stub.facebook.account ("id|name|email"); when it is unset the login is
// cancelled. The result reaches the callback registered at delivery time, posted on the main looper.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        String account = System.getProperty("stub.facebook.account");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (account == null || account.isEmpty()) {
                callback.onCancel();
                return;
            }
            String[] f = account.split("\\|", 3);
            String name = f.length > 1 ? f[1] : "";
            String email = f.length > 2 && permissions.contains("email") ? f[2] : "";
            String token = "EAA" + UUID.randomUUID().toString().replace("-", "");
            callback.onSuccess(new LoginResult(new AccessToken(token, f[0], name, email)));
        });
    }
}
