/*
 * Visibility transition that scales a view on both axes together. Appearing views grow from scale
 * 0 to 1; disappearing views shrink from 1 to 0. The start and end transition values are ignored,
 * so every run covers the full range.
 */
package com.dalnoren.two.utils.transitions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility

class Scale : Visibility() {

    /**
     * Scale X and scale Y animate over the same range and play together, so the view keeps its
     * aspect ratio throughout.
     */
    private fun createScaleAnimator(
        view: View?,
        startScaleInitial: Float,
        endScaleFinal: Float,
    ): Animator {
        val animatorSet = AnimatorSet()

        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, startScaleInitial, endScaleFinal)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, startScaleInitial, endScaleFinal)

        animatorSet.playTogether(scaleX, scaleY)
        return animatorSet
    }

    /**
     * Starts at scale 0, so the view is invisible at the first frame.
     */
    override fun onAppear(
        sceneRoot: ViewGroup?,
        view: View?,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator {

        return createScaleAnimator(
            view = view,
            startScaleInitial = 0f,
            endScaleFinal = 1f
        )
    }

    override fun onDisappear(
        sceneRoot: ViewGroup?,
        view: View?,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator {

        return createScaleAnimator(
            view = view,
            startScaleInitial = 1f,
            endScaleFinal = 0f
        )
    }
}
