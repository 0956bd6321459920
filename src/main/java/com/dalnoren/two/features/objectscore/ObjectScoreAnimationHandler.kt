/*
 * Reacts to a star tap. Tapping the star equal to the current score clears every star and reports
 * 0. Any other star fills the stars up to that position, animating each one it fills, clears the
 * rest and reports the new score.
 */
package com.dalnoren.two.features.objectscore

internal class ObjectScoreAnimationHandler(
    private val objectScoreAnimation: ObjectScoreAnimation,
    private val listener: ObjectScoreUpdateListener,
) {

    fun onViewClicked(scoreViewModel: ObjectScoreViewModel, currentScore: Int) {
        if (scoreViewModel.currentScore == currentScore) {
            scoreViewModel.starsList.forEach { starView ->
                objectScoreAnimation.setProgress(starView, 0)
            }
            listener.onScoreUpdate(scoreViewModel, 0)
        } else {
            // Tapping star 2 fills and animates indexes 0 and 1 and clears indexes 2 and up.
            scoreViewModel.starsList.forEachIndexed { index, starView ->
                if (index in 0..currentScore - 1) {
                    objectScoreAnimation.setProgress(starView, 1)
                    objectScoreAnimation.playAnimation(starView)
                } else {
                    objectScoreAnimation.setProgress(starView, 0)
                }
            }
            listener.onScoreUpdate(scoreViewModel, currentScore)
        }
    }
}
