/*
 * Splits WoningTypeParentViewModel entries into initially visible and initially hidden lists,
 * beside a kenmerken title resource, its visibility, a show-more flag and optional rich-text list.
 */
package com.dalnoren.two.viewmodel.objectdetail

import androidx.annotation.StringRes
import com.dalnoren.two.model.`object`.RichTextLine

data class WoningTypeViewModel(
        @StringRes var kenmerkenTitle: Int,
        var kenmerkenTitleVisibility: Int,
        var showExpandMoreButton: Boolean,
        var kenmerkenList: List<RichTextLine>?
) {
    /**
     * Body properties: equality ignores both lists, and copy() gives the copy fresh empty lists.
     */
    var initiallyVisibleWonings: MutableList<WoningTypeParentViewModel> = java.util.ArrayList<WoningTypeParentViewModel>()

    var initiallyHiddenWonings: MutableList<WoningTypeParentViewModel> = java.util.ArrayList<WoningTypeParentViewModel>()

}
