package com.dalnoren.two.utils.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Enabling [removeAdapterOnDetach] removes the adapter associated with this RecyclerView
 * as soon as this RecyclerView is detached from the window.
 */
class FundaRecyclerView : RecyclerView {
    /**
     * Off by default, so the adapter survives detach and reattach.
     */
    var removeAdapterOnDetach = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After a detach with this enabled, the adapter must be set again once the view is
        // reattached.
        if (removeAdapterOnDetach) adapter = null
    }
}
