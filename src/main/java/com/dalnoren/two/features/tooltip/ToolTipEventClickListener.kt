/*
 * Click callback that ToolTip hands to its layout binding; ToolTip dismisses itself.
 */
package com.dalnoren.two.features.tooltip

interface ToolTipEventClickListener {
    fun onClick()
}
