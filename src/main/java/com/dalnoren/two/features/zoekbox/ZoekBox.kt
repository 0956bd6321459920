/*
 * An EditText search box with a grey-tinted search icon at the start and a clear icon at the end,
 * shown only while focused with non-empty text. It registers itself as its own touch and focus
 * listener through super; the overridden public setters only store outside listeners, which its
 * handlers forward to. Typed text is throttled and delivered on the main thread to the
 * FundaEditTextChangedListener. A count of back key events since the last touch or focus gain
 * decides what onKeyBoardDismissed reports.
 */
package com.dalnoren.two.features.zoekbox

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.dalnoren.two.R
import com.dalnoren.two.utils.view.FundaEditText
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit

class ZoekBox : FundaEditText, View.OnTouchListener, View.OnFocusChangeListener, TextView.OnEditorActionListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The action id is masked with IME_MASK_ACTION so flag bits do not hide Done or Next.
     * Returning false leaves the platform's default handling of the action in place.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId and EditorInfo.IME_MASK_ACTION) {
            EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_NEXT -> fundaEditTextChangedListener?.onKeyBoardDismissed(true)
        }
        return false
    }

    /**
     * Outside listeners stored by the overridden setters and called from this view's own handlers.
     */
    private var touchListener: OnTouchListener? = null
    private var fundaEditTextChangedListener: FundaEditTextChangedListener? = null
    private var focusChangeListener: OnFocusChangeListener? = null
    private var searchDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_search)
    /**
     * Taken from the end drawable if one is already set, otherwise ic_close. It is kept even while
     * hidden so it can be attached again.
     */
    private var closeDrawable: Drawable? = null

    /**
     * Public so the owner can dispose it; nothing in this class disposes it.
     */
    var disposable: Disposable? = null

    private fun init() {

        searchDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context,
                R.color.funda_grey), BlendModeCompat.SRC_IN)
        setCompoundDrawablesRelativeWithIntrinsicBounds(searchDrawable, null, null, null)
        count = 0
        closeDrawable = compoundDrawables[2] ?: ContextCompat.getDrawable(context, R.drawable.ic_close)
        // Bounds match the intrinsic size, the same width onTouch uses to find the icon's hit
        // area.
        closeDrawable!!.setBounds(0, 0, closeDrawable!!.intrinsicWidth, closeDrawable!!.intrinsicHeight)
        setClearIconVisible(false)

        // the overridden setters only store external listeners, so the view itself registers through super
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)


        // throttleLast emits only the newest text of each 300 ms window, so typing "a", "ab",
        // "abc" inside one window reports just "abc". It emits off the main thread, so observeOn
        // brings the value back before the views are touched.
        disposable = textChanges()
                .throttleLast(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    if (it != null) {
                        setClearIconVisible(isNotEmpty(it.toString()))
                        fundaEditTextChangedListener?.onQueryEntered(it.toString())
                    } else {
                        fundaEditTextChangedListener?.onCancelButtonPressed()
                    }
                }

        super.setOnEditorActionListener(this)

        //disposable won't be disposed in onDetached view fun, but it has to through lifecycle
    }

    /**
     * Example: null and "" give false, while " " gives true.
     */
    private fun isNotEmpty(str: String?): Boolean {
        return str != null && str.isNotEmpty()
    }

    /**
     * Drawables are reset only when visibility really changes. The top and bottom drawables are
     * kept, and the start icon is always set back to searchDrawable.
     */
    private fun setClearIconVisible(visible: Boolean) {
        val wasVisible = compoundDrawables[2] != null
        if (visible != wasVisible) {
            val defaultDrawables = compoundDrawables
            setCompoundDrawablesRelativeWithIntrinsicBounds(searchDrawable, defaultDrawables[1]
                    , if (visible) closeDrawable else null
                    , defaultDrawables[3])
        }
    }

    /**
     * Back key events (a press gives a down and an up) since the last touch or focus gain. The
     * first two, one press, report true to onKeyBoardDismissed, later ones false.
     */
    private var count = 0
    /**
     * Back is consumed, returning true before the IME sees it, even when no listener is set. The
     * count only advances while a listener exists. Other keys go to super.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            fundaEditTextChangedListener?.let {
                it.onKeyBoardDismissed(count < 2)
                count++
            }
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * Any touch resets the back count. The clear icon's hit zone is x > width - paddingRight -
     * icon width; for example, 400 - 16 - 48 gives x > 336. Touches in that zone are consumed for
     * every action, but the text clears only on ACTION_UP with a listener set. Elsewhere, while
     * the icon shows, each event reports onInputTextTouched. The result is the outside listener's
     * answer, or false without one.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        count = 0
        if (compoundDrawables[2] != null) {
            if (event.x > width - paddingRight - closeDrawable!!.intrinsicWidth) {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (fundaEditTextChangedListener != null && text != null) {
                        text?.clear()
                        fundaEditTextChangedListener?.onCancelButtonPressed();
                    }
                }
                return true
            } else {
                fundaEditTextChangedListener?.onInputTextTouched()
            }
        }
        return touchListener?.onTouch(v, event) == true
    }

    override fun setOnFocusChangeListener(f: OnFocusChangeListener) {
        this.focusChangeListener = f
    }

    /**
     * Gaining focus resets the back count and shows the clear icon only for non-empty text. Losing
     * focus always hides it. The outside listener is called in both cases.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            count = 0
            setClearIconVisible(isNotEmpty(text?.toString() ?: ""))
        } else {
            setClearIconVisible(false)
        }
        focusChangeListener?.onFocusChange(v, hasFocus)
    }

    override fun setOnTouchListener(l: OnTouchListener) {
        this.touchListener = l
    }

    interface  FundaEditTextChangedListener {
        @Throws(UnsupportedEncodingException::class)
        fun onQueryEntered(enteredText: String)
        fun onCancelButtonPressed()
        fun onInputTextTouched()
        fun onKeyBoardDismissed(isKeyboardOpen: Boolean)
    }

    /**
     * Replaces any listener set before.
     */
    fun setFundEditTextChangedListener(fundaEditTextChangedListener: FundaEditTextChangedListener) {
        this.fundaEditTextChangedListener =
            fundaEditTextChangedListener
    }

    /**
     * This block comes after all property initializers, so searchDrawable and count are already
     * set when init() runs.
     */
    init {
        init()
    }
}
