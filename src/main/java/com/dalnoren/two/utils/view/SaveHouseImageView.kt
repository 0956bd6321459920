/*
 * Image view that adds the custom state_saved drawable state while isSaved is true, so a
 * state-list drawable can change appearance. The isSaved setter calls refreshDrawableState, which
 * makes the framework rebuild the states through onCreateDrawableState.
 */
package com.dalnoren.two.utils.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.dalnoren.two.R

class SaveHouseImageView : AppCompatImageView {

    companion object {
        private val STATE_SAVED = intArrayOf(R.attr.state_saved)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    var isSaved = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so state_saved can be merged into the base states.
        val drawableState = super.onCreateDrawableState(extraSpace + STATE_SAVED.size)

        return if(isSaved) {
            mergeDrawableStates(drawableState, intArrayOf(STATE_SAVED[0]))
            // When not saved, the states are rebuilt without the extra slot, so state_saved is
            // left out.
            drawableState
        } else super.onCreateDrawableState(extraSpace)
    }

}
