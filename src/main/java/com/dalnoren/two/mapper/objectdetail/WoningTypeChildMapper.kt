/*
 * Appends a woning type's child objects to the parent view model's child list, creating that list
 * on first use, and returns the same parent instance it was given.
 */
package com.dalnoren.two.mapper.objectdetail

import android.view.View
import com.dalnoren.two.model.objectdetail.sections.WoningTypeSectionModel.WoningType
import com.dalnoren.two.viewmodel.objectdetail.WoningTypeChildViewModel
import com.dalnoren.two.viewmodel.objectdetail.WoningTypeParentViewModel

object WoningTypeChildMapper {
    fun extendParentViewModelWithChildObjects(
        parent: WoningTypeParentViewModel,
        woningType: WoningType
    ): WoningTypeParentViewModel {
        val childObjects = woningType.childObjects

        if (childObjects != null && childObjects.isNotEmpty()) {
            if (parent.woningTypeChildViewModels == null) {
                parent.woningTypeChildViewModels = arrayListOf()
            }
            // The third argument is GONE for the last child and VISIBLE for the others; because
            // the check uses equality, any child equal to the last one also gets GONE.
            parent.woningTypeChildViewModels!!.addAll(
                childObjects.map { section ->
                    WoningTypeChildViewModel(
                        section.list,
                        section.link,
                        if (section == childObjects.last()) View.GONE else View.VISIBLE
                    )
                }
            )
        }

        return parent
    }
}
