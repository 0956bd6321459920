/*
 * Counts toward a review prompt, requests it through a callback, logs it.
 */
package com.dalnoren.two.features.googleplayreviews

interface IGooglePlayReviewManager {
    fun incrementThresholdCount()
    fun requestReviewScreen(show: () -> Unit)
    fun trackReviewFlowStarted()
}
