/*
 * Sets a star view's progress and plays its animation through a replaceable implementation.
 */
package com.dalnoren.two.features.objectscore

import com.airbnb.lottie.LottieAnimationView

interface ObjectScoreAnimation {
    fun setProgress(animationView: LottieAnimationView, progress: Int)
    fun playAnimation(lottieAnimationView: LottieAnimationView)
}
