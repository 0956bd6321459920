/*
 * Mutable parent-row data with title, optional image, count text, rich-text info, visibility
 * values and expansion state, plus an attachable child list.
 */
package com.dalnoren.two.viewmodel.objectdetail

import com.dalnoren.two.model.`object`.RichTextLine

data class WoningTypeParentViewModel(
        var title: String,
        var imageUrl: String?,
        var availableHouseCounterVisibility: Int,
        var availableHouseCount: String,
        var info: List<RichTextLine>,
        var expandIconVisibility: Int,
        var isExpanded: Boolean
) {
    /**
     * Stays null until assigned; as a body property, it is ignored by equality and copy.
     */
    var woningTypeChildViewModels: ArrayList<WoningTypeChildViewModel>? = null
}
