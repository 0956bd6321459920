/*
 * Image view that opens a hidden environment picker after three quick taps and passes the picked
 * item, with its mapped Environment, to a listener. setOnTripleTouchListener must run first: it
 * stores the lateinit listener and makes the view its own touch listener, so onTouch never runs
 * without it. onTouch counts taps in previousTouchedEventTime and fingerTapCount. On the third tap
 * it builds a single-choice dialog from the environment items, with the cached environment
 * preselected.
 */
package com.dalnoren.two.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView

import com.dalnoren.two.R
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.utils.Cache

class FundaToolBarImageView : AppCompatImageView, View.OnTouchListener {

    interface OnTripleTouchListener {
        fun onMultipleTouch(environment: Environment, secretMenuItem: SecretMenuItem)
    }

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * Window in milliseconds for all three taps, measured from the first touch, because
     * previousTouchedEventTime only moves once a gap exceeds it. If the double-tap timeout is 300,
     * all three downs must land within 400 ms of the first.
     */
    private val TIMEOUT = ViewConfiguration.getDoubleTapTimeout() + 100
    /**
     * Matches the label against each environment's dialog name; any other label, such as "New
     * LDP", falls back to PRODUCTION.
     */
    private fun mapEnvironment(secretMenuItem: SecretMenuItem): Environment =
        when (secretMenuItem.label) {
            Environment.PRODUCTION.nameOnMultiChoiceDialog -> Environment.PRODUCTION
            Environment.ACCEPTATION.nameOnMultiChoiceDialog -> Environment.ACCEPTATION
            else -> Environment.PRODUCTION
        }

    private lateinit var onTripleTouchListener: OnTripleTouchListener
    private var previousTouchedEventTime = 0L
    private var fingerTapCount = 0

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // A first touch (time 0) or a stale gap starts a new count at 1 and lets the event
        // through.
        if (event.eventTime - previousTouchedEventTime > TIMEOUT) {
            previousTouchedEventTime = event.eventTime
            fingerTapCount = 1
            return false
        }

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN events count, so a tap's matching up event does not add to the
            // tally: down, down, down gives 1, 2, 3.
            if (event.eventTime - previousTouchedEventTime < TIMEOUT) {
                fingerTapCount++
            }

            if (fingerTapCount >= 3) {
                val alertDialogBuilder = AlertDialog.Builder(context, R.style.FundaAlertDialog)
                val secretMenuItems = arrayListOf(
                        SecretMenuItem(Environment.PRODUCTION.nameOnMultiChoiceDialog, Environment.PRODUCTION.webAPIUrlPrefix),
                        SecretMenuItem(Environment.ACCEPTATION.nameOnMultiChoiceDialog, Environment.ACCEPTATION.webAPIUrlPrefix),
                        SecretMenuItem("New LDP", Environment.PRODUCTION.webAPIUrlPrefix)
                )
                val currentEnvironment = Cache.getEnvironment(context)
                var currentlyCheckedMenuItemIndex = 0
                val secretMenuItemsLabels = arrayOfNulls<String>(secretMenuItems.size)

                for (i in secretMenuItems.indices) {
                    // Compares against the cached environment's name; if no label equals it, index
                    // 0 stays checked.
                    if (secretMenuItems[i].label == currentEnvironment.name) {
                        currentlyCheckedMenuItemIndex = i
                    }

                    secretMenuItemsLabels[i] = secretMenuItems[i].label
                }

                alertDialogBuilder.setSingleChoiceItems(secretMenuItemsLabels, currentlyCheckedMenuItemIndex) { dialog, position ->
                    dialog.dismiss()
                    val secretMenuItem = secretMenuItems[position]
                    onTripleTouchListener.onMultipleTouch(mapEnvironment(secretMenuItem), secretMenuItem)
                }
                // With no cancel, the dialog closes only when an item is picked, which always
                // calls the listener.
                alertDialogBuilder.setCancelable(false)
                alertDialogBuilder.show()
                // Resets the count, but the window start stays, so further downs inside it count
                // up from 0.
                fingerTapCount = 0
                return true
            }
        }
        return false
    }

    fun setOnTripleTouchListener(listener: OnTripleTouchListener) {
        this.onTripleTouchListener = listener
        // Without this registration onTouch is never called.
        super.setOnTouchListener(this)
    }

}
