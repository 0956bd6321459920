/*
 * Declares a one-method callback, onAnimationEnded, for signalling that an animation has finished.
 */
package com.dalnoren.two.utils.view

interface OnAnimationEndedListener {
    fun onAnimationEnded()
}
