// Stands in for com.google.firebase.dynamiclinks.DynamicLink (firebase-dynamic-links). The long link
// is built here from the parameters (<prefix>/?link=...&apn=...); with no shortening service the
// short link is that same long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private DynamicLink() {}

    public static final class AndroidParameters {
        final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;

        Builder() {}

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        /**
         * The suffix is ignored and the task comes back already complete, whereas the real builder
         * asks the service for a short path of that kind.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            if (domainUriPrefix == null || link == null) {
                return Tasks.forException(new IllegalArgumentException("Missing " + (link == null ? "link" : "domain uri prefix")));
            }
            Uri.Builder query = new Uri.Builder().appendQueryParameter("link", link.toString());
            if (androidParameters != null) query.appendQueryParameter("apn", androidParameters.packageName);
            Uri longLink = Uri.parse(domainUriPrefix.replaceAll("/+$", "") + "/?" + query.build().getEncodedQuery());
            Uri preview = longLink.buildUpon().appendQueryParameter("d", "1").build();
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return longLink;
                }

                @Override
                public Uri getPreviewLink() {
                    return preview;
                }
            });
        }
    }
}
