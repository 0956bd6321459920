// Stand-in for the OneTrust headless SDK (not served here): Public.DataModel.OTConfiguration.
// Holds the typefaces named on its builder for the (absent) consent UI.
package com.onetrust.otpublishers.headless.Public.DataModel;

import android.graphics.Typeface;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class OTConfiguration {
    private final Map<String, Typeface> typefaces;

    private OTConfiguration(Map<String, Typeface> typefaces) {
        this.typefaces = Collections.unmodifiableMap(new LinkedHashMap<>(typefaces));
    }

    public static class OTConfigurationBuilder {
        private final Map<String, Typeface> typefaces = new LinkedHashMap<>();

        private OTConfigurationBuilder() {
        }

        public static OTConfigurationBuilder newInstance() {
            return new OTConfigurationBuilder();
        }

        public OTConfigurationBuilder addOTTypeFace(String name, Typeface typeface) {
            typefaces.put(name, typeface);
            return this;
        }

        public OTConfiguration build() {
            return new OTConfiguration(typefaces);
        }
    }
}
