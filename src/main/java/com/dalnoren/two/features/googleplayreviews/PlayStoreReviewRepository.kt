/*
 * Keeps the review threshold counter and the shown flag in two separate SharedPreferences
 * instances, reading them on every access rather than caching.
 */
package com.dalnoren.two.features.googleplayreviews

import android.content.SharedPreferences
import androidx.core.content.edit

class PlayStoreReviewRepository(
        private val playStoreReviewThresholdSharedPreference: SharedPreferences,
        private val playStoreReviewShown: SharedPreferences
    ) : IPlayStoreReviewRepository {

    /**
     * Returns 0 until the counter is first written, and again after a reset.
     */
    override val thresholdCount: Int get() {
        return playStoreReviewThresholdSharedPreference.getInt("playstore_review_threshold_count", 0)
    }

    override fun incrementThresholdCount() {
        // A missing key reads as 0, so the first call stores 1.
        val newValue = playStoreReviewThresholdSharedPreference.getInt("playstore_review_threshold_count", 0) +1
        // The androidx edit extension applies changes by default, so the new value is visible in
        // memory at once but reaches disk later.
        playStoreReviewThresholdSharedPreference.edit {
            putInt("playstore_review_threshold_count", newValue)
        }
    }

    override val isPlayStoreReviewShown: Boolean get() {
        return playStoreReviewShown.getBoolean("playstore_review_previously_shown", false)
    }

    override fun resetThresholdCount() {
        playStoreReviewThresholdSharedPreference.edit {
            putInt("playstore_review_threshold_count", 0)
        }
    }

    override fun setPlayStoreReviewShown() {
        playStoreReviewShown.edit {
            putBoolean("playstore_review_previously_shown", true)
        }
    }
}
