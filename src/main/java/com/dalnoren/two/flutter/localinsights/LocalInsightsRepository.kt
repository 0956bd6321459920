/*
 * Keeps local insights parameters as one Gson-serialized JSON string in SharedPreferences. Each
 * read parses the stored string again and returns default parameters when nothing is stored.
 * Saving overwrites the previous value.
 */
package com.dalnoren.two.flutter.localinsights

import android.content.SharedPreferences
import com.google.gson.Gson

class LocalInsightsRepository(private val sharedPreferences: SharedPreferences) :
    ILocalInsightsRepository {

    companion object {
        private const val LOCAL_INSIGHTS_PREFERENCES_KEY =
            "local_insights_parameters"
    }

    /**
     * This is a computed property, so every access reads SharedPreferences and builds a new
     * object. Callers never get a cached instance.
     */
    override val localInsightsParameters: LocalInsightsPigeon.LocalInsightsParameters
        get() {
            val parameters: String? =
                sharedPreferences.getString(LOCAL_INSIGHTS_PREFERENCES_KEY, null)
            val gson = Gson()

            return parameters?.let {
                gson.fromJson(parameters, LocalInsightsPigeon.LocalInsightsParameters::class.java)
            } ?: LocalInsightsPigeon.LocalInsightsParameters()
        }

    override fun storedLocalInsightParameters(localInsightParameters: LocalInsightsPigeon.LocalInsightsParameters) {
        with(sharedPreferences.edit()) {
            putString(
                LOCAL_INSIGHTS_PREFERENCES_KEY,
                Gson().toJson(localInsightParameters)
            )
            // apply() commits to disk in the background, and later reads see the in-memory value
            // right away.
            apply()
        }
    }
}
