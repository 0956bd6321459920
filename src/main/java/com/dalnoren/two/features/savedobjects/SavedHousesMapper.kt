/*
 * Marks each rendered offer as saved or not saved, based on a list of saved global ids. Offers
 * whose state changes are copied before they are changed, and other items are returned as they
 * are. A null id list returns the input list unchanged.
 */
package com.dalnoren.two.features.savedobjects

import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ResultListObjectViewModel

object SavedHousesMapper {

    fun mapSavedHouses(
        savedHousesGlobalIds: List<Long>?,
        renderedItems: List<ResultListBaseModel>
    ): List<ResultListBaseModel> {
        savedHousesGlobalIds?.let { globalIds ->
            return renderedItems.map { model ->
                when {
                    // The set is built again for each model, so lookups cost a full pass over the
                    // ids.
                    model is ResultListObjectViewModel && model.globalId in globalIds.toSet() -> {
                        model.copy().apply {
                            isSaved = true
                        }
                    }
                    // Offers no longer in the ids are copied and set to false, so unsaving clears
                    // the flag.
                    model is ResultListObjectViewModel && model.isSaved == true -> {
                        model.copy().apply {
                            isSaved = false
                        }
                    }
                    else -> model
                }
            }.toMutableList()
        }

        return renderedItems
    }

}
