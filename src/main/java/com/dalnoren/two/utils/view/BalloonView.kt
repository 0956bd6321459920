package com.dalnoren.two.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dalnoren.two.R

/**
 * A short message in a speech balloon: a dark rounded box with a small tail at the bottom centre,
 * pointing at what the message is about. The text comes from the layout (android:text) or
 * setText. Tapping the balloon counts as tapping its link and calls the listener set with
 * setOnLinkClickListener.
 */
class BalloonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private companion object {
        const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
    }

    fun interface OnLinkClickListener {
        fun onLinkClick()
    }

    private val cornerRadius = Utils.convertDpToPixel(8f, context).toFloat()
    private val tailWidth = Utils.convertDpToPixel(16f, context).toFloat()
    private val tailHeight = Utils.convertDpToPixel(8f, context).toFloat()

    private val balloonPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.funda_grey_darker)
    }
    private val balloonPath = Path()
    private val bodyRect = RectF()

    init {
        // White on the dark balloon, unless the layout chose a text colour itself.
        if (attrs?.getAttributeValue(ANDROID_NAMESPACE, "textColor") == null) {
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        // Without padding from the layout the text gets a comfortable inset. The tail is drawn in
        // the bottom padding, so that always grows by the tail height.
        val horizontal = Utils.convertDpToPixel(12f, context)
        val vertical = Utils.convertDpToPixel(8f, context)
        val hasPadding = paddingLeft != 0 || paddingTop != 0 || paddingRight != 0 || paddingBottom != 0
        if (hasPadding) {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + tailHeight.toInt())
        } else {
            setPadding(horizontal, vertical, horizontal, vertical + tailHeight.toInt())
        }
    }

    /**
     * A null listener makes the balloon a plain, non-clickable message again.
     */
    fun setOnLinkClickListener(listener: OnLinkClickListener?) {
        if (listener == null) {
            setOnClickListener(null)
            isClickable = false
        } else {
            setOnClickListener { listener.onLinkClick() }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildBalloonPath(w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        // The balloon stays put if the text ever scrolls.
        canvas.save()
        canvas.translate(scrollX.toFloat(), scrollY.toFloat())
        canvas.drawPath(balloonPath, balloonPaint)
        canvas.restore()
        super.onDraw(canvas)
    }

    private fun buildBalloonPath(width: Float, height: Float) {
        balloonPath.reset()
        val bodyBottom = height - tailHeight
        if (width <= 0f || bodyBottom <= 0f) {
            return
        }
        bodyRect.set(0f, 0f, width, bodyBottom)
        val radius = minOf(cornerRadius, width / 2f, bodyBottom / 2f)
        balloonPath.addRoundRect(bodyRect, radius, radius, Path.Direction.CW)

        val halfTail = minOf(tailWidth / 2f, width / 2f - radius).coerceAtLeast(0f)
        if (halfTail > 0f) {
            val centreX = width / 2f
            // The tail starts a pixel inside the body so no seam shows between the two shapes.
            balloonPath.moveTo(centreX - halfTail, bodyBottom - 1f)
            balloonPath.lineTo(centreX + halfTail, bodyBottom - 1f)
            balloonPath.lineTo(centreX, height)
            balloonPath.close()
        }
    }
}
