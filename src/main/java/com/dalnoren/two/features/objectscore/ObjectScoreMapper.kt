/*
 * Turns the server's score section into a view model and builds the URL a chosen score is sent to.
 */
package com.dalnoren.two.features.objectscore

import androidx.annotation.CheckResult

object ObjectScoreMapper {

    /**
     * Scores from 0 to 5 are added to the URL, so ".../x" with 3 becomes ".../x/3", while 6 or -1
     * give null.
     */
    @CheckResult
    fun buildUrl(templateUrl: String, score: Int) = score.takeIf { it in 0..5 }?.run { "$templateUrl/$this" }

    /**
     * Both scores start at the server value, so there is nothing to roll back yet.
     */
    fun map(objectScoreModel: ObjectScoreModel) = ObjectScoreViewModel().apply {
        currentScore = objectScoreModel.score
        previousScore = objectScoreModel.score
        scoreUrl = objectScoreModel.url
    }
}
