/*
 * Turns each child of a layout into a clickable Lottie star. setup registers every star in the
 * view model's starsList, then syncSelection fills the stars up to currentScore.
 */
package com.dalnoren.two.features.objectscore

import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

private const val ANIMATION_STAR_JSON = "animation-star.json"
private const val SPEED = 1.5F

@BindingAdapter("objectScore", "objectScoreListener")
fun setup(parent: ViewGroup, scoreViewModel: ObjectScoreViewModel, listener: ObjectScoreUpdateListener) {
    val childCount = parent.childCount
    for (i in 1..childCount) {
        // Every child must be a LottieAnimationView, or this cast throws.
        val lottieAnimationView = parent.getChildAt(i - 1) as LottieAnimationView
        lottieAnimationView.setAnimation(ANIMATION_STAR_JSON)
        lottieAnimationView.speed = SPEED
        // Positions are 1-based, so the first child reports star 1 to the listener.
        val starPosition = i
        lottieAnimationView.setOnClickListener {
            listener.onViewClicked(scoreViewModel, starPosition, it.context)
        }
        scoreViewModel.starsList.add(lottieAnimationView)
    }
    syncSelection(scoreViewModel)
}

@VisibleForTesting
internal fun syncSelection(scoreViewModel: ObjectScoreViewModel) {
    val size = scoreViewModel.starsList.size
    for (i in 1..size) {
        val lottieAnimationView = scoreViewModel.starsList[i - 1] as LottieAnimationView
        // With currentScore 3 and five stars, stars 1 to 3 get progress 1 and stars 4 and 5 get 0.
        lottieAnimationView.progress = if (i <= scoreViewModel.currentScore) 1F else 0F
    }
}
