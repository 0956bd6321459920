/*
 * Horizontal marker carousel that swaps free flinging for snapping: a fling between the ends
 * scrolls until the last or first visible card sits centred on screen, while flings at either end,
 * or with one item or no LinearLayoutManager, keep the normal behaviour. After each scroll it
 * reads the global id from the fully visible card's info view tag and passes it to the single
 * registered listener. On attach it pins itself full-width to the bottom of its FrameLayout
 * parent, and the centring maths depends on that full width.
 */
package com.dalnoren.two.features.kaart

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.R
import kotlin.math.abs

class MarkerRecyclerView : RecyclerView {

    interface RecyclerViewFlingListener {
        fun onCurrentItem(globalId: Long)
    }

    private var recyclerViewFlingListener: RecyclerViewFlingListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Each snapped case calls smoothScrollBy and returns true, so RecyclerView skips its own
     * momentum scroll.
     */
    override fun fling(velocityX: Int, velocityY: Int): Boolean {

        val layoutManager: LinearLayoutManager? = layoutManager as LinearLayoutManager?

        layoutManager?.run {

            if (itemCount <= 1) {
                // There's only one item in the recycler - use the standard fling.
                return super.fling(velocityX, velocityY)
            }

            // This is the display width, not the view width, so centring holds only while the view
            // spans the screen, as onAttachedToWindow arranges.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val lastItemPosition = findLastVisibleItemPosition()
            val firstItemPosition = findFirstVisibleItemPosition()

            if (firstItemPosition == 0 && velocityX < 0) {
                // If there are more items, as the first item is already visible, use the standard fling.
                return super.fling(velocityX, velocityY)
            }

            if (lastItemPosition == itemCount - 1 && velocityX > 0) {
                // If there are more items, as the last item is already visible, use the standard fling.
                return super.fling(velocityX, velocityY)
            }

            if (firstItemPosition != NO_POSITION && lastItemPosition != NO_POSITION) {
                val lastVisibleView = findViewByPosition(lastItemPosition)!!
                val firstVisibleView = findViewByPosition(firstItemPosition)!!

                // Example: screen 1080, card 880 wide gives leftMargin 100 and rightMargin 980; a
                // last card at left 700 yields left 600 (less padding), and a first card ending at
                // 400 yields right 580 (plus padding).
                val leftMargin = (screenWidth - lastVisibleView.width) / 2
                val rightMargin = ((screenWidth - firstVisibleView.width) / 2) + firstVisibleView.width

                val left = lastVisibleView.left - leftMargin - lastVisibleView.paddingRight
                val right = rightMargin - firstVisibleView.right + firstVisibleView.paddingLeft

                // Under 1000 px/s the target depends on position: the first card is chosen if the
                // last card starts past mid-screen, or if the first still covers the middle while
                // moving forward, otherwise the last; faster flings follow their direction.
                if (abs(velocityX) < 1000) {
                    if (lastVisibleView.left > (screenWidth / 2) || (firstVisibleView.right >= (screenWidth / 2) && velocityX > 0)) {
                        smoothScrollBy(-right, 0)
                    } else {
                        smoothScrollBy(left, 0)
                    }
                    return true
                } else {
                    if (velocityX > 0) {
                        smoothScrollBy(left, 0)
                    } else {
                        smoothScrollBy(-right, 0)
                    }
                    return true
                }
            }

            // Reached when either visible position is NO_POSITION, and the fling is reported as
            // unhandled.
            return false

        } ?: return super.fling(velocityX, velocityY)
    }

    /**
     * The cast throws unless the parent supplies FrameLayout params.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as FrameLayout.LayoutParams).apply {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        val layoutManager: LinearLayoutManager? = layoutManager as LinearLayoutManager?

        layoutManager?.run {
            // This is NO_POSITION while no card is fully visible, so nothing is reported
            // mid-swipe, and the same id can be reported on many successive scrolls.
            val position = findFirstCompletelyVisibleItemPosition()
            if (position >= 0) {
                // The info view group carries the global id of the item in its tag.
                findViewByPosition(position)?.findViewById<View>(R.id.infoViewGroup)?.also {
                    recyclerViewFlingListener?.onCurrentItem(it.tag as Long)
                }
            }
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    fun setOnViewFlinged(listener: RecyclerViewFlingListener) {
        recyclerViewFlingListener = listener
    }
}
