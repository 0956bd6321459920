package com.dalnoren.two.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * An extended FAB that can shrink to its icon, with show and hide that may skip the animation.
 *
 * Show and hide fade and scale the button here rather than through the material motion, so a
 * hide without animation also stops a running show (and the other way round). While setFabVisible
 * has switched the button off, show does nothing, so screens that call show for their own reasons
 * cannot bring it back.
 */
class MiniExtendedFloatingActionButton : ExtendedFloatingActionButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Callbacks for a shrink started with shrink(OnChangedListener).
     */
    abstract class OnChangedListener {
        /**
         * Runs once the button has shrunk, at once when it already was.
         */
        open fun onShrunken(extendedFab: MiniExtendedFloatingActionButton) {}
    }

    private var fabVisible = true

    private val animationDuration: Long =
        resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    /**
     * Switches the button on or off as a whole. Off also hides it at once; on only allows show
     * again, it does not show the button by itself.
     */
    fun setFabVisible(visible: Boolean) {
        fabVisible = visible
        if (!visible) {
            hide(false)
        }
    }

    override fun show() {
        show(true)
    }

    /**
     * Shows the button, fading and scaling it in when animate is true and it is laid out.
     */
    fun show(animate: Boolean) {
        if (!fabVisible) {
            return
        }
        animate().cancel()
        val wasShown = visibility == View.VISIBLE && alpha == 1f && scaleX == 1f && scaleY == 1f
        if (wasShown) {
            return
        }
        if (animate && isLaidOut) {
            if (visibility != View.VISIBLE) {
                alpha = 0f
                scaleX = 0f
                scaleY = 0f
                visibility = View.VISIBLE
            }
            animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(animationDuration)
                .setInterpolator(DecelerateInterpolator())
                .start()
        } else {
            resetShownState()
            visibility = View.VISIBLE
        }
    }

    override fun hide() {
        hide(true)
    }

    /**
     * Hides the button (GONE), fading and scaling it out when animate is true and it is shown and
     * laid out.
     */
    fun hide(animate: Boolean) {
        animate().cancel()
        if (visibility != View.VISIBLE) {
            resetShownState()
            return
        }
        if (animate && isLaidOut) {
            animate()
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(animationDuration)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    visibility = View.GONE
                    resetShownState()
                }
                .start()
        } else {
            visibility = View.GONE
            resetShownState()
        }
    }

    /**
     * Shrinks to the icon, animated or not.
     */
    fun shrink(animate: Boolean) {
        if (animate) {
            shrink()
        } else {
            isExtended = false
        }
    }

    /**
     * Shrinks with animation and then calls the listener. When the button cannot shrink (it
     * already has, or it has no icon or no text) the listener is called at once. A shrink that is
     * interrupted, for example by extend, does not call it.
     */
    fun shrink(listener: OnChangedListener) {
        if (!isExtended || icon == null || text.isNullOrEmpty()) {
            listener.onShrunken(this)
            return
        }
        shrink(object : OnChangedCallback() {
            override fun onShrunken(extendedFab: ExtendedFloatingActionButton) {
                listener.onShrunken(this@MiniExtendedFloatingActionButton)
            }
        })
    }

    private fun resetShownState() {
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
    }
}
