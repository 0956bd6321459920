/*
 * Lets eligible result rows be swiped left only, with dragging and moving turned off. On a
 * completed swipe, the adapter is told to dismiss the position and the row shows an in-progress
 * label. While swiping, onChildDraw slides the row's detail container itself instead of using the
 * default drawing. It also tints the under view red, more opaque as the swipe nears half the
 * width. triggerThreshold notifies the listener on entering a band around half the width, using
 * state kept between frames.
 */
package com.dalnoren.two.view.mijnfunda

import android.graphics.Canvas
import android.graphics.Color
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.R
import com.dalnoren.two.view.resultlist.ResultListUIContainer
import kotlin.math.abs

class SwipeTouchHelperCallback(
    private val helperAdapter: ItemTouchHelperAdapter,
    private val thresholdPassedListener: OnThresholdPassedListener
) : ItemTouchHelper.Callback() {
    /**
     * One flag for the whole callback, not one per row; it records whether the last swipe frame
     * was inside the threshold band.
     */
    private var thresholdFired = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Returning 0 turns off both drag and swipe for rows that are not swipeable
        // ResultListUIContainer items of view type 0.
        return if (viewHolder is ResultListUIContainer && helperAdapter.isItemSwipeable(viewHolder.getAdapterPosition()) && viewHolder.getItemViewType() == 0) {
            makeMovementFlags(
                0,
                ItemTouchHelper.LEFT
            )
        } else 0
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(dragged: RecyclerView.ViewHolder, direction: Int) {
        // The adapter is told first; the under message changes only if the row has one.
        helperAdapter.onItemDismiss(dragged.getAdapterPosition())
        if (dragged is ResultListUIContainer &&
            dragged.underMessage != null) {
            dragged.underMessage!!.setText(R.string.unsave_in_progress_label)
        }
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // For a swipe on any other holder, nothing is moved or drawn, because the default
            // drawing is skipped in this branch.
            if (viewHolder is ResultListUIContainer && viewHolder.getItemViewType() == 0) {

                val viewToSlide = viewHolder

                if (viewToSlide.detailContainer != null) {
                    viewToSlide.detailContainer!!.setTranslationX(dX)
                    val halfOfWidth = viewToSlide.detailContainer!!.getWidth() / 2
                    val absDx = abs(dX)
                    triggerThreshold(halfOfWidth, absDx)
                    // Past half the width, the tint keeps the value from the last frame drawn at
                    // or below half.
                    if (absDx <= halfOfWidth) {
                        updateBackgroundTransparency(viewToSlide, halfOfWidth, absDx)
                    }
                }
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    // Notifies the listener once each time the swipe enters the band around half of the width
    private fun triggerThreshold(halfOfWidth: Int, absDx: Float) {
        val newState =
            (absDx > (halfOfWidth - ADDITIONAL_BOUND) && absDx < (halfOfWidth + ADDITIONAL_BOUND))
        if (newState && !thresholdFired) {
            thresholdPassedListener.onThresholdPassed()
        }
        thresholdFired = newState
    }

    private fun updateBackgroundTransparency(
        viewToSlide: ResultListUIContainer,
        halfOfWidth: Int,
        absDx: Float
    ) {
        // At 100 pixels against a half of 200, the ratio is 0.5 and alpha becomes 127, so the red
        // is fully opaque exactly at half the width.
        val alphaPercentage = absDx / halfOfWidth
        val alpha = (255 * alphaPercentage).toInt()
        val colorWithAlpha = Color.argb(alpha, 255, 0, 0)
        if (viewToSlide.underView != null) {
            viewToSlide.underView!!.setBackgroundColor(colorWithAlpha)
        }
    }

    interface OnThresholdPassedListener {
        fun onThresholdPassed()
    }

    companion object {
        private const val ADDITIONAL_BOUND = 25
    }
}
