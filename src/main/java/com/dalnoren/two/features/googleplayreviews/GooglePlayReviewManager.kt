package com.dalnoren.two.features.googleplayreviews

import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentGenericEventName
import com.dalnoren.two.features.remoteconfiguration.IRemoteConfigurationRepository

/**
 * Shows the review prompt once, after the stored counter reaches
 * MAX_THRESHOLD_TO_SHOW_PLAY_STORE_REVIEW.
 */
class GooglePlayReviewManager(
    private val storeReviewRepository: IPlayStoreReviewRepository,
    private val remoteConfigurationRepository: IRemoteConfigurationRepository,
    ) : IGooglePlayReviewManager {

    private val MAX_THRESHOLD_TO_SHOW_PLAY_STORE_REVIEW = 10
    private val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }

    override fun incrementThresholdCount() {
        // Stops the count at 10, so the equality check in requestReviewScreen can still match.
        if (storeReviewRepository.thresholdCount == MAX_THRESHOLD_TO_SHOW_PLAY_STORE_REVIEW) {
            return
        }

        storeReviewRepository.incrementThresholdCount()
    }

    override fun requestReviewScreen(show: () -> Unit) {
        // Check remote config enables Google play reviews on Android
        remoteConfigurationRepository.getRemoteConfiguration()?.let {
            // A missing configuration does not block the prompt; only an explicit false does.
            if (!it.requestGooglePlayReviewsOnAndroid) { return }
        }
        // check if previously shown, only show Google Play review modal once
        if (storeReviewRepository.isPlayStoreReviewShown) { return }

        if (storeReviewRepository.thresholdCount ==  MAX_THRESHOLD_TO_SHOW_PLAY_STORE_REVIEW) {
            // show runs before the state is saved, so if it throws, the counter and shown flag
            // stay unchanged.
            show.invoke()
            // if time is right, then show the review modal, and set that it was shown

            // reset threshold count once recommended count reached
            storeReviewRepository.resetThresholdCount()
            // set that just showed the Google Play Review prompt
            storeReviewRepository.setPlayStoreReviewShown()
        }
    }

    override fun trackReviewFlowStarted() {
        // Send Segment Event - Google Play Review Shown event
        segmentAnalyticsPresenter.trackEvent(SegmentGenericEventName.IN_APP_REVIEW_PROMPT_VIEWED)
    }
}
