// Stand-in for the Iterable Android SDK (not served here): com.iterable.iterableapi.IterableApi.
// A singleton that keeps its API key, config, email and push-registration flag in memory; no network.
package com.iterable.iterableapi;

import android.content.Context;

public class IterableApi {
    private static final IterableApi sharedInstance = new IterableApi();

    private Context context;
    private String apiKey;
    IterableConfig config;
    private String email;
    private boolean pushRegistered;

    private IterableApi() {
    }

    public static IterableApi getInstance() {
        return sharedInstance;
    }

    public static void initialize(Context context, String apiKey, IterableConfig config) {
        sharedInstance.context = context.getApplicationContext();
        sharedInstance.apiKey = apiKey;
        sharedInstance.config = config;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** Marks this device as registered for push in memory; nothing is sent. */
    public void registerForPush() {
        pushRegistered = true;
    }

    /** Marks this device as no longer registered for push in memory; nothing is sent. */
    public void disablePush() {
        pushRegistered = false;
    }
}
