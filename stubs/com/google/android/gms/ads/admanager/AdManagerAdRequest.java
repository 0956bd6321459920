// Stand-in for the Google Mobile Ads SDK (not served here): admanager.AdManagerAdRequest.
// An immutable request holding the content URL and custom targeting set on its Builder.
package com.google.android.gms.ads.admanager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdManagerAdRequest {
    private final String contentUrl;
    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(Builder builder) {
        this.contentUrl = builder.contentUrl;
        this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customTargeting));
    }

    public String getContentUrl() {
        return contentUrl;
    }

    /** The custom targeting, as the real request gives it: a Bundle of strings. */
    public android.os.Bundle getCustomTargeting() {
        android.os.Bundle bundle = new android.os.Bundle();
        customTargeting.forEach(bundle::putString);
        return bundle;
    }

    public static final class Builder {
        private String contentUrl;
        private final Map<String, String> customTargeting = new LinkedHashMap<>();

        public Builder() {
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
