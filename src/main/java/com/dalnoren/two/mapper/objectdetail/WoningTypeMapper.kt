/*
 * Builds the woning type section model: a title shown only when rich text exists, and one parent
 * row per woning type with its child rows attached by WoningTypeChildMapper. The rows are then
 * split into an initially visible list and an initially hidden list using
 * initialVisibleObjectCount. The expand-more button ends up shown only when some rows are hidden.
 * A section without woning types returns before any rows are mapped.
 */
package com.dalnoren.two.mapper.objectdetail

import android.view.View
import com.dalnoren.two.R
import com.dalnoren.two.model.objectdetail.sections.WoningTypeSectionModel
import com.dalnoren.two.model.objectdetail.sections.WoningTypeSectionModel.WoningType
import com.dalnoren.two.viewmodel.objectdetail.WoningTypeParentViewModel
import com.dalnoren.two.viewmodel.objectdetail.WoningTypeViewModel

object WoningTypeMapper {
    private fun mapDefaultWoningTypeViewModel(woningTypeSectionModel: WoningTypeSectionModel): Pair<List<WoningType>?, WoningTypeViewModel> {
        val richText = woningTypeSectionModel.richText
        val woningTypes = woningTypeSectionModel.woningTypen

        val showWoningTypeViewModel =
            if (!richText.isNullOrEmpty()) View.VISIBLE else View.GONE
        // At this point the flag only means that woning types exist; getWoningTypeViewModel uses
        // it as an early exit and overwrites it later.
        val showExpandMoreButton =
            !(woningTypes == null || woningTypes.isEmpty())

        val woningTypeViewModel = WoningTypeViewModel(
            kenmerkenTitle = R.string.woningtypen_title,
            kenmerkenTitleVisibility = showWoningTypeViewModel,
            showExpandMoreButton = showExpandMoreButton,
            kenmerkenList = richText
        )

        return Pair(woningTypes, woningTypeViewModel)
    }

    /**
     * A type with available objects shows the counter. A non-expandable type shows no expand icon
     * and starts expanded. A null list gives an empty list.
     */
    private fun mapParentViewModels(woningTypeList: List<WoningType>?): List<WoningTypeParentViewModel> {
        return woningTypeList?.map { woningType ->
            WoningTypeChildMapper.extendParentViewModelWithChildObjects(
                WoningTypeParentViewModel(
                    title = woningType.title,
                    imageUrl = woningType.foto,
                    availableHouseCounterVisibility = if (woningType.availableObjects > 0) View.VISIBLE else View.GONE,
                    availableHouseCount = woningType.availableObjects.toString(),
                    info = woningType.list,
                    expandIconVisibility = if (woningType.expandable) View.VISIBLE else View.GONE,
                    isExpanded = !woningType.expandable
                ), woningType
            )

        } ?: emptyList()
    }

    /**
     * Expects a non-negative count. For example, 5 rows with a count of 3 put rows 0 to 2 in the
     * visible list and rows 3 and 4 in the hidden one, while 3 rows with a count of 3 are all
     * visible.
     */
    private fun updateWoningTypeViewModel(
        parentViewModels: List<WoningTypeParentViewModel>,
        woningTypeViewModel: WoningTypeViewModel,
        initialVisibleObjectCount: Int
    ) {
        if (parentViewModels.size > initialVisibleObjectCount) {
            woningTypeViewModel.initiallyVisibleWonings.addAll(
                parentViewModels.subList(0, initialVisibleObjectCount)
            )
            woningTypeViewModel.initiallyHiddenWonings.addAll(
                parentViewModels.subList(initialVisibleObjectCount, parentViewModels.size)
            )
        } else {
            woningTypeViewModel.initiallyVisibleWonings.addAll(parentViewModels)
        }
    }

    fun getWoningTypeViewModel(woningTypeSectionModel: WoningTypeSectionModel): WoningTypeViewModel {
        val (woningTypeList, woningTypeViewModel) =
                mapDefaultWoningTypeViewModel(woningTypeSectionModel)

        if (!woningTypeViewModel.showExpandMoreButton) {
            return woningTypeViewModel
        }

        updateWoningTypeViewModel(
            mapParentViewModels(woningTypeList),
            woningTypeViewModel,
            woningTypeSectionModel.initialVisibleObjectCount
        )

        // The button stays only when rows were hidden, so 3 rows with a count of 3 turn it off.
        woningTypeViewModel.showExpandMoreButton = woningTypeViewModel.initiallyHiddenWonings.isNotEmpty()
        return woningTypeViewModel
    }
}
