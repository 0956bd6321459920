/*
 * Mutable state of the score widget: the shown score, the last confirmed score, the URL template
 * and the star views.
 */
package com.dalnoren.two.features.objectscore

import com.airbnb.lottie.LottieAnimationView

class ObjectScoreViewModel {
    var currentScore: Int = 0
    var previousScore: Int = 0
    var starsList: MutableList<LottieAnimationView> = mutableListOf()
    var scoreUrl: String = ""
}
