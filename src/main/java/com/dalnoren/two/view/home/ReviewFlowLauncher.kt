/*
 * Starts the in-app review flow from HomeActivity: a ReviewManager requests review info, and only
 * a successful request is tracked through googlePlayReviewManager and then launched, while
 * failures are ignored.
 */
package com.dalnoren.two.view.home

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

class ReviewFlowLauncher(
    private val activity: HomeActivity) : (() -> Unit) {
    override fun invoke() {
        requestReview()
    }

    fun requestReview() {
        val manager: ReviewManager = ReviewManagerFactory.create(activity)

        val requestResult = manager.requestReviewFlow()
        // The listener runs once the request task completes, whether it succeeded or not.
        requestResult.addOnCompleteListener { onReviewRequestComplete(activity, manager, it) }
    }
}

private fun onReviewRequestComplete(
    activity: HomeActivity,
    manager: ReviewManager,
    requestResult: Task<ReviewInfo>
) {
    // launchReviewFlow needs the ReviewInfo from a successful request.
    if (requestResult.isSuccessful) {
        activity.googlePlayReviewManager.trackReviewFlowStarted()

        val reviewInfo = requestResult.result

        manager.launchReviewFlow(activity, reviewInfo)
    }
}
