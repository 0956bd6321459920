/*
 * Lets a user rate a listing with stars on the detail screen and sends the rating to the server.
 * bind inflates the layout and registers this binder as its listener. Taps go to onViewClicked,
 * which either starts login or passes the tap to ObjectScoreAnimationHandler. onScoreUpdate shows
 * the new score at once, then sends a PUT off the main thread and handles the result on the main
 * thread. previousScore holds the last score the server accepted: a success moves currentScore
 * into it, and a failure copies it back.
 */
package com.dalnoren.two.features.objectscore

import android.content.Context
import android.view.ViewGroup

import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingUtil

import com.airbnb.lottie.LottieAnimationView
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentDetailEventName
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.auth.AuthActivity
import com.dalnoren.two.databinding.ObjectDetailScoreBinding
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.utils.mijnfunda.LoginFlowRequestCode
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.SavedStateListener

import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Inflates the score section into contentView and sends each new score to the server. The view
 * model's currentScore is rolled back when the request errors or the server rejects it.
 */
class ObjectScoreBinder(
        private val viewModel: ObjectScoreViewModel,
        private val contentView: ViewGroup,
        private val savedStateListener: SavedStateListener
) : ObjectScoreUpdateListener, ObjectScoreAnimation, KoinComponent {

    /**
     * Makes saveObject run at most once for the life of this binder.
     */
    private var objectScoreChanged: Boolean = false
    /**
     * The constructor throws ClassCastException unless the listener is an ObjectDetailActivity.
     */
    private val activity: ObjectDetailActivity = savedStateListener as ObjectDetailActivity

    private val segmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }
    /**
     * Koin resolves these on first access, not at construction.
     */
    private val profileManager: ProfileManager by inject()
    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()

    private fun showErrorDelayed() {
        // Runs one second later, after the failed request has already reset currentScore to previousScore.
        contentView.postDelayed({
            AlertBar.showError(activity, activity.getString(R.string.error_generic))
            syncSelection(viewModel)
        }, 1000)
    }

    fun bind() {
        // attachToRoot is true, so the score layout is added to contentView straight away.
        val binding = DataBindingUtil.inflate<ObjectDetailScoreBinding>(activity.layoutInflater, R.layout.object_detail_score, contentView, true)
        binding.viewModel = viewModel
        binding.scoreUpdateListener = this
    }

    // Saves the object once, the first time an unrated object gets a score.
    @VisibleForTesting
    internal fun notifySavedState(score: Int, currentScore: Int) {
        // Example: previousScore 0 and a tap on 3 saves the object, while a later change from 3 to
        // 4 does not.
        if(score > 0 && !objectScoreChanged && currentScore == 0) {
            savedStateListener.saveObject()
            objectScoreChanged = true
        }
    }

    override fun onScoreUpdate(scoreViewModel: ObjectScoreViewModel, score: Int) {
        // The new score is shown before the server confirms it.
        scoreViewModel.currentScore = score
        // previousScore is passed because currentScore was just overwritten, so only previousScore
        // still holds the score from before this tap.
        notifySavedState(score, this.viewModel.previousScore)
        // A score outside 0..5 gives a null URL, so no request is sent.
        ObjectScoreMapper.buildUrl(this.viewModel.scoreUrl, score)?.let {
            // The activity keeps the subscription.
            activity.addDisposable(
                    fundaService
                            .putDefault(it)
                            .subscribeOn(appRxSchedulers.io)
                            .observeOn(appRxSchedulers.main)
                            .subscribeBy(
                                    onError = {
                                        this.viewModel.currentScore = this.viewModel.previousScore
                                        showErrorDelayed()
                                    },
                                    onSuccess = { response ->
                                        if (response.isSuccessful) {
                                            FundaAnalytics.getInstance().eventName(activity.getString(R.string.analytics_event_rate_object)).track()
                                            // A confirmed score of 0 means the rating was removed.
                                            val eventName = if (this.viewModel.currentScore == 0) {
                                                SegmentDetailEventName.LISTING_UNRATED
                                            } else {
                                                SegmentDetailEventName.LISTING_RATED
                                            }
                                            segmentAnalyticsPresenter.trackEvent(eventName, activity.segmentPayload)
                                            // Commits the score as confirmed, so later rollbacks
                                            // return to this value.
                                            this.viewModel.previousScore = this.viewModel.currentScore
                                        } else {
                                            // A non-successful HTTP response is handled the same
                                            // way as a network error.
                                            this.viewModel.currentScore = this.viewModel.previousScore
                                            showErrorDelayed()
                                        }
                                    }
                            )
            )
        }
    }

    override fun onViewClicked(scoreViewModel: ObjectScoreViewModel, currentScore: Int, context: Context) {
        if (!profileManager.isLoggedIn()) {
            AuthActivity.initLoginFlow(context, LoginFlowRequestCode.OBJECT_SCORE)
        } else {
            // Each tap creates a new handler, with this binder as both its listener and its
            // animation.
            ObjectScoreAnimationHandler(this@ObjectScoreBinder, this@ObjectScoreBinder).onViewClicked(scoreViewModel, currentScore)
        }
    }

    override fun playAnimation(lottieAnimationView: LottieAnimationView) { lottieAnimationView.playAnimation() }

    /**
     * The Int is converted to a Float, so only 0 and 1 fall inside Lottie's 0f..1f progress range.
     */
    override fun setProgress(animationView: LottieAnimationView, progress: Int) { animationView.progress = progress.toFloat() }
}
