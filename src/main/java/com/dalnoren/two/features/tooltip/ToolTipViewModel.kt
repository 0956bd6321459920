/*
 * Mutable tooltip text and visibility flag, defaulting to empty and hidden.
 */
package com.dalnoren.two.features.tooltip

data class ToolTipViewModel(
    var text:String = "",
    var isVisible:Boolean = false
)
