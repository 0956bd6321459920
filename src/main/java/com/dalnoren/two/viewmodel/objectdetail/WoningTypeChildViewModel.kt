/*
 * Mutable row data holding rich-text info, an optional link and a separator visibility value.
 */
package com.dalnoren.two.viewmodel.objectdetail

import com.dalnoren.two.model.`object`.RichTextLine

data class WoningTypeChildViewModel(
        var info: List<RichTextLine>?,
        var link: String?,
        var separatorVisibility: Int
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var isShown = false
}
