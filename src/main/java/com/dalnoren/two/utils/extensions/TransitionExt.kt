/*
 * Applies one interpolator to every non-null child transition and returns the same set for
 * chaining.
 */
package com.dalnoren.two.utils.extensions

import android.view.animation.Interpolator
import androidx.transition.TransitionSet

fun TransitionSet.setCommonInterpolator(interpolator: Interpolator) = apply {
    (0 until transitionCount).map(::getTransitionAt).forEach {
        it ?: return@forEach
        it.interpolator = interpolator
    }
}
