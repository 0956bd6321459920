// Stand-in for the Iterable Android SDK (not served here): com.iterable.iterableapi.IterableConfig.
// Immutable SDK settings built with IterableConfig.Builder.
package com.iterable.iterableapi;

/**
 * When build is called, copies a Builder's auto push registration switch (on unless turned off),
 * push integration name and custom action handler into final fields.
 */
public class IterableConfig {
    final boolean autoPushRegistration;
    final String pushIntegrationName;
    final IterableCustomActionHandler customActionHandler;

    private IterableConfig(Builder builder) {
        this.autoPushRegistration = builder.autoPushRegistration;
        this.pushIntegrationName = builder.pushIntegrationName;
        this.customActionHandler = builder.customActionHandler;
    }

    public static class Builder {
        private boolean autoPushRegistration = true;
        private String pushIntegrationName;
        private IterableCustomActionHandler customActionHandler;

        public Builder() {
        }

        public Builder setAutoPushRegistration(boolean autoPushRegistration) {
            this.autoPushRegistration = autoPushRegistration;
            return this;
        }

        public Builder setPushIntegrationName(String pushIntegrationName) {
            this.pushIntegrationName = pushIntegrationName;
            return this;
        }

        public Builder setCustomActionHandler(IterableCustomActionHandler customActionHandler) {
            this.customActionHandler = customActionHandler;
            return this;
        }

        public IterableConfig build() {
            return new IterableConfig(this);
        }
    }
}
