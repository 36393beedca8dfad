// Stands in for com.facebook.CallbackManager (Facebook Android SDK). Login results are delivered by
// LoginManager directly, so no activity result belongs to this manager.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
