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
