// Stands in for com.google.firebase.dynamiclinks.ShortDynamicLink (firebase-dynamic-links).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();

    /**
     * Only SHORT here; the library also defines UNGUESSABLE.
     */
    interface Suffix {
        int SHORT = 2;
    }
}
