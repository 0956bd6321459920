/*
 * A ViewPager that catches IllegalArgumentException from touch interception and reports the event
 * as not intercepted, so the gesture continues to child views.
 */
package com.dalnoren.two.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MediaViewPager : ViewPager {

    /**
     * A nullable context is accepted, but !! throws on null before the ViewPager is built.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(motionEvent)
        } catch (e : IllegalArgumentException) {
            // ViewPager may throw while intercepting touches; ignore the event instead of crashing
            false
        }
    }
}
