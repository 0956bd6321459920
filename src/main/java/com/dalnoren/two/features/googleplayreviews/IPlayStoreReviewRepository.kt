/*
 * Persists a threshold counter and a flag marking the review prompt as shown.
 */
package com.dalnoren.two.features.googleplayreviews

interface IPlayStoreReviewRepository{
    val thresholdCount : Int
    fun incrementThresholdCount()
    val isPlayStoreReviewShown: Boolean
    fun resetThresholdCount()
    fun setPlayStoreReviewShown()
}
