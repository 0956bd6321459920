/*
 * Callbacks the score layout uses when a score is chosen or a star is tapped.
 */
package com.dalnoren.two.features.objectscore

import android.content.Context

interface ObjectScoreUpdateListener {
    fun onScoreUpdate(scoreViewModel: ObjectScoreViewModel, score: Int)
    fun onViewClicked(scoreViewModel: ObjectScoreViewModel, currentScore: Int, context: Context)
}
