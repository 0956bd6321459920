/*
 * Converts a key-value map into an Android Bundle and logs it as a Firebase Analytics event under
 * a normalised event name.
 */
package com.dalnoren.two.analytics

import android.app.Application
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class GoogleAnalyticsTracker(val application: Application) {

    /**
     * The Firebase instance is fetched on the first logged event, not when the tracker is
     * constructed.
     */
    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(application)
    }

    fun pushToDataLayer(eventName: String, gtmPayload: Map<String, Any?>) {
        val bundle = Bundle()
        // Only Int, Boolean, Float, Long, String and Double values are copied into the Bundle;
        // null values and any other type are skipped.
        gtmPayload.forEach { entrySet ->
            when (val value = entrySet.value) {
                is Int -> bundle.putInt(entrySet.key, value)
                is Boolean -> bundle.putBoolean(entrySet.key, value)
                is Float -> bundle.putFloat(entrySet.key, value)
                is Long -> bundle.putLong(entrySet.key, value)
                is String -> bundle.putString(entrySet.key, value)
                is Double -> bundle.putDouble(entrySet.key, value)
            }
        }
        // Hyphens become underscores, so "brochure-aanvragen" is logged as "brochure_aanvragen".
        analytics.logEvent(
            eventName.replace(
                oldValue = "-",
                newValue = "_",
                ignoreCase = true
            ), bundle
        )
    }
}
