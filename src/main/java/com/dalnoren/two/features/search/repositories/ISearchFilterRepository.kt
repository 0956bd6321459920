/*
 * Declares the storage and network work behind the search filter: filter definitions from bundled
 * assets, the network or the disk cache, search parameters and search definitions kept on disk,
 * and stored suggestions and map preferences. Network calls report results through the callback
 * interfaces and return a Disposable that the caller can dispose to cancel the request. In the
 * shown implementation a null Disposable means no request was started.
 */
package com.dalnoren.two.features.search.repositories

import com.dalnoren.two.features.locationfilter.LocationFilterCallback
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.multiplelocation.model.SearchDefinitions
import com.dalnoren.two.features.search.models.StoredSearchSuggestions
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters
import com.dalnoren.two.features.zoekbox.SuggestionViewModel
import com.dalnoren.two.model.map.MapPreferences
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.UnsupportedEncodingException

interface ISearchFilterRepository {

    fun getFilterDefinitionsFromAssets(): FilterDefinition

    fun getFilterDefinitions(): Single<Array<FilterDefinition>>

    fun getSearchParametersFromDisk(): SearchParameters?

    fun storeSearchParametersOnDisk(searchParameters: SearchParameters)

    fun storeFilterDefinitionOnDisk(filterDefinitions: FilterDefinition)

    fun getFilterDefinitionFromDisk(): FilterDefinition?

    fun fetchSearchDefinition(identifier: String, searchDefinitionsCallback: SearchDefinitionsCallback): Disposable?

    fun fetchMultipleSearchDefinitions(multipleSearchDefinitionsCallback: MultipleSearchDefinitionsCallback): Disposable?

    fun fetchSearchDefinitionsFromDisk(): SearchDefinitions?

    fun storeSearchDefinitionsOnDisk(searchDefinitionMap: MutableMap<String, SearchDefinition>)

    /**
     * The shown implementation never returns null here and builds a default MapPreferences when
     * nothing is stored.
     */
    fun getStoredMapPreferences(): MapPreferences

    fun getStoredSearchSuggestions(): StoredSearchSuggestions

    fun storeSearchSuggestionViewModel(suggestionViewModel: SuggestionViewModel)

    /**
     * Declared for Java callers because the implementation URL-encodes with a charset name.
     */
    @Throws(UnsupportedEncodingException::class)
    fun getSearchSuggestions(query: String, aanbod: String, filterQuery: String, callback: LocationFilterCallback): Disposable?

    fun resetBoundingBox()
    /**
     * The result goes to SearchFilterCallback, which receives the query and aanbod back so it can
     * match the answer to the request.
     */
    fun getNeighborhoods(query: String, aanbod: String, callbackSearch: SearchFilterCallback): Disposable?
}
