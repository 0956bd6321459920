/*
 * Drives a multi-select filter screen. onCreate reads a MultiSelectViewModel, and optionally a
 * NeighbourhoodModel, from JSON intent extras and hands the view model to the view. On submit, the
 * checked options are copied into selectedOption.wrappedValues and the model is sent back as JSON
 * in a result intent. For keys containing "buurt", the result also carries a SearchLocation built
 * from the neighbourhood model. onCreate must run first; without a parsed view model, submitting
 * does nothing.
 */
package com.dalnoren.two.features.search.presenters

import android.content.Intent
import androidx.annotation.VisibleForTesting
import com.dalnoren.two.features.multiplelocation.model.GeographicalAreaType
import com.dalnoren.two.features.multiplelocation.model.SearchLocation
import com.dalnoren.two.features.search.models.NeighbourhoodModel
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.search.viewmodels.MultiSelectViewModel
import com.google.gson.Gson

/**
 * Substring test: both "buurt" and channel-prefixed keys such as "x_buurt" match.
 */
private const val LOCATION_NEIGHBOURHOOD_KEY = "buurt"

class MultiSelectFilterPresenter(private val viewInterface: MultiSelectFilterViewInterface) {

    /**
     * Set only in onCreate, and changed in place on submit.
     */
    private var multiSelectViewModel: MultiSelectViewModel? = null

    private var neighbourhoodModel: NeighbourhoodModel? = null

    /**
     * Returns null when there is no neighbourhood model or the view model has no options.
     * Otherwise it returns the parent location with one Buurt child per checked option, whose
     * value is the parent value joined to the option value with "/", e.g. parent "p" and option
     * "c" give "p/c". If options exist but none is checked, the parent comes back with an empty
     * child list.
     */
    private fun mapSearchDefinitionFromMultiSelectViewModel(
        multiSelectViewModel: MultiSelectViewModel,
        neighbourhoodModel: NeighbourhoodModel?
    ): SearchLocation? {

        return neighbourhoodModel?.run {
            if (multiSelectViewModel.options.isEmpty()) {
                return@run null
            }

            val parentLocations = arrayListOf<SearchLocation>()

            multiSelectViewModel.options.filter { it.isSelected }.forEach {
                parentLocations.add(
                    SearchLocation(
                        GeographicalAreaType.Buurt,
                        it.label,
                        this.parentValue + "/" + it.value
                    )
                )
            }

            SearchLocation(
                parentGeographicalAreaType, parentLabel, parentValue, parentLocations
            )
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun getMultiSelectFilterViewModel(): MultiSelectViewModel? = multiSelectViewModel

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun getNeighbourhoodFilterModel(): NeighbourhoodModel? = neighbourhoodModel

    fun onCreate(intent: Intent?) {
        if (intent == null) {
            return
        }

        // Gson returns null for a missing "viewModel" extra, and the elvis return then also skips
        // reading the neighbourhood extra.
        this.multiSelectViewModel = Gson().fromJson(
            intent.getStringExtra("viewModel"), MultiSelectViewModel::class.java
        ) ?: return

        this.multiSelectViewModel?.also {
            viewInterface.initializeToolBar(it)
            viewInterface.initializeMultiSelectAdapter(it)
        }

        // The neighbourhood model arrives as a JSON string, but the result sends a SearchLocation
        // as a parcelable extra under the same key.
        intent.getStringExtra("neighbourhoodFilter")?.also {
            val neighbourhoodModel = Gson().fromJson(it, NeighbourhoodModel::class.java)
            this.neighbourhoodModel = neighbourhoodModel
        }
    }

    fun onSubmitButtonClicked() {
        // The list is replaced first so that earlier selections are not kept alongside the new
        // ones.
        this.multiSelectViewModel?.also { multiSelectViewModel ->
            multiSelectViewModel.selectedOption.wrappedValues = arrayListOf()
            multiSelectViewModel.options.filter { it.isSelected }.forEach {
                multiSelectViewModel.selectedOption.wrappedValues.add(
                    FilterDefinition.Section.Filter.DefaultValue.WrappedValue().apply {
                        label = it.label
                        value = it.value
                    })
            }

            val intent = Intent().also {
                it.putExtra("viewModel", Gson().toJson(multiSelectViewModel))

                val filterKey = multiSelectViewModel.key
                if (filterKey.contains(LOCATION_NEIGHBOURHOOD_KEY)) {
                    val buurtSearchDefinition =
                        mapSearchDefinitionFromMultiSelectViewModel(multiSelectViewModel, neighbourhoodModel)
                    // With no neighbourhood model or no options, the result carries only the view
                    // model.
                    if (buurtSearchDefinition != null) {
                        it.putExtra("neighbourhoodFilter", buurtSearchDefinition)
                    }
                }
            }

            // The result intent must be set before the screen closes so that the caller receives
            // it.
            viewInterface.setResultIntent(intent)

            viewInterface.closeScreen()
        }
    }
}
