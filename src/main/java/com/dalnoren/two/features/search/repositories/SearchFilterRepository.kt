/*
 * Backs the search filter with requests through an injected service and with JSON kept in three
 * SharedPreferences files and a Cache helper. Network methods subscribe on an IO scheduler and
 * deliver on the main thread. Failures are logged as non-fatal, except in getNeighborhoods, which
 * hands them to its callback. fetchMultipleSearchDefinitions links most of the parts: it reads the
 * cached search parameters and filter definition, builds one URL per channel option, zips the
 * requests, merges the results with default definitions, and writes them to disk before it calls
 * back.
 */
package com.dalnoren.two.features.search.repositories

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.features.locationfilter.LocationFilterCallback
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.multiplelocation.model.SearchDefinitions
import com.dalnoren.two.features.multiplelocation.model.SoortAanbodEnum
import com.dalnoren.two.features.search.models.StoredSearchSuggestions
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.search.models.searchfilter.SearchFilterSelectionType
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters
import com.dalnoren.two.features.zoekbox.SuggestionViewModel
import com.dalnoren.two.mapper.shared.UrlMapper
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.model.map.MapPreferences
import com.dalnoren.two.utils.Cache
import com.dalnoren.two.utils.FundaErrorLogger
import com.dalnoren.two.utils.JsonParser
import com.dalnoren.two.utils.SelectedOption
import com.dalnoren.two.utils.extensions.mergeReduce
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import org.koin.core.KoinComponent
import org.koin.core.inject

private const val NEIBOURHOOD_FILTER_KEY = "buurt"
private const val LOCATION_FILTER_KEY = "locatie"

/**
 * Each preference file has its own key: "search_definitions", "stored_search_suggestions" and
 * "_map_preferences".
 */
class SearchFilterRepository(
    private val searchDefinitionsSharedPreferences: SharedPreferences,
    private val searchSuggestionsSharedPreferences: SharedPreferences,
    private val mapSharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val context: Context,
) : ISearchFilterRepository, KoinComponent {

    /**
     * Koin's inject() resolves lazily, so a missing binding fails on first use, not during
     * construction.
     */
    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()

    override fun fetchSearchDefinition(
        query: String,
        searchDefinitionsCallback: SearchDefinitionsCallback,
    ): Disposable? {
        // On error the failure is only logged and the callback is never called.
        val callback = fundaService
            .getSearchDefinition(query)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
            .subscribeBy(
                onError = { error ->
                    FundaErrorLogger.logNonFatalException(error, error.message)
                },
                onSuccess = {
                    searchDefinitionsCallback.onSearchDefinitionReceived(it)
                })
        // Disposing this cancels the request and stops the callback from firing.
        return callback
    }

    override fun fetchMultipleSearchDefinitions(callback: MultipleSearchDefinitionsCallback): Disposable? {
        // Both values come from the Cache helper. If either is missing, nothing is requested, the
        // callback is not called and null is returned.
        val searchParameters = getSearchParametersFromDisk()
        val filterDefinition = getFilterDefinitionFromDisk()
        if (filterDefinition != null && searchParameters != null) {
            // One URL per channel option. An option without a selected location yields an empty
            // string, which is still encoded and requested.
            val searchDefinitions = getSearchDefinitionUrls(searchParameters, filterDefinition)
            val searchDefinitionsObservables = arrayListOf<Single<SearchDefinition>>()
            for (soortAanbod in searchDefinitions) {
                // The whole path is encoded, so "x/y" becomes "x%2Fy" before UrlMapper builds the
                // request.
                val query = URLEncoder.encode(
                    soortAanbod, StandardCharsets.UTF_8.displayName()
                )
                val cachedSearchDefinition = fundaService.getSearchDefinition(
                    UrlMapper.getSearchParameters(query)
                ).subscribeOn(appRxSchedulers.io).observeOn(appRxSchedulers.main)
                searchDefinitionsObservables.add(cachedSearchDefinition)
            }
            // zip subscribes to every request and emits only when all of them succeed. A single
            // failure fails the whole batch, which is then only logged.
            return Single.zip(
                searchDefinitionsObservables
            ) { searchLists ->
                @Suppress("UNCHECKED_CAST")
                val searchDefinitionList = searchLists.toMutableList() as MutableList<SearchDefinition>
                // Each entry is keyed by the response's own soortAanbod string. If two responses
                // share a key, toMap keeps the later one.
                return@zip searchDefinitionList.map { searchList -> searchList.soortAanbod.stringValue to searchList }
                    .toMap().toMutableMap()
            }.doOnError {
                Log.d("error", "error")
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = { error ->
                    FundaErrorLogger.logNonFatalException(error, error.message)
                },
                onSuccess = {
                    val searchDefinitions = appendDefaultLocationInSearchDefinitions(searchDefinitions = it)
                    storeSearchDefinitionsOnDisk(searchDefinitions)
                    callback.onSearchDefinitionReceived(searchDefinitions)
                }
            )
        }
        return null
    }

    /**
     * The reducer given to mergeReduce gets two definitions. It sets the first one's locations to
     * the union of both lists and returns that same object, so the first definition is changed in
     * place.
     */
    private fun appendDefaultLocationInSearchDefinitions(searchDefinitions: MutableMap<String, SearchDefinition>): MutableMap<String, SearchDefinition> {
        val defaultSearchDefinitions =
            SearchDefinitions.DefaultSearchDefinitions.defaultSearchDefinitions().searchDefinitions

        val mergedMap = defaultSearchDefinitions.mergeReduce(searchDefinitions) { firstSearchDefinition, secondSearchDefinition ->
            firstSearchDefinition.locations = firstSearchDefinition.locations.union(secondSearchDefinition.locations).toMutableList()
            firstSearchDefinition
        }
        return mergedMap.toMutableMap()
    }

    /**
     * Walks every CHANNEL_SELECT filter and turns each option value, treated as a soortAanbod,
     * into one URL, in filter order and then option order.
     */
    private fun getSearchDefinitionUrls(
        searchParameters: SearchParameters,
        filterDefinition: FilterDefinition,
    ): List<String> {
        val searchDefinitionUrls = mutableListOf<String>()
        filterDefinition.allFilters
            .filter { filter ->
                filter.selectionType == SearchFilterSelectionType.CHANNEL_SELECT
            }.forEach { channelSelect ->
                channelSelect.options.forEach { option ->
                    val soortAanbod = option.value
                    val searchUrlForSoortAanbod = getSearchUrlForSoortAanbod(
                        searchParameters = searchParameters, soortAanbod = soortAanbod
                    )
                    searchDefinitionUrls.add(searchUrlForSoortAanbod)
                }
            }
        return searchDefinitionUrls
    }

    private fun getSearchUrlForSoortAanbod(searchParameters: SearchParameters, soortAanbod: String): String {
        val selectedZoekOptionOption: SelectedOption? =
            searchParameters.getSelectedOptionForFilterKey(mapLocationFilterKey(soortAanbod))
        selectedZoekOptionOption?.let { zoekoptie: SelectedOption ->
            var searchUrl: String = soortAanbod + "/" + zoekoptie.value.replace("currentlocation", "coordinaat")
            val areaOption: SelectedOption? =
                searchParameters.getSelectedOptionForFilterKey(mapNeibourhoodFilterKey(soortAanbod))

            // Append the neighbourhood when one is selected
            areaOption?.value?.let {
                // With a neighbourhood value "z" the result becomes "x/y/z".
                searchUrl += "/$it"
            }
            return searchUrl
        } ?: return ""
    }

    private fun mapLocationFilterKey(soortAanbod: String): String {
        // Only the KOOP value uses the bare key. Any other soortAanbod "x" is looked up as
        // "x_locatie".
        return if (soortAanbod.contentEquals(SoortAanbodEnum.KOOP.stringValue)) "locatie" else "${soortAanbod}_locatie"
    }

    private fun mapNeibourhoodFilterKey(soortAanbod: String): String {
        // Same rule as the location key: KOOP uses "buurt" and any other "x" uses "x_buurt".
        return if (soortAanbod.contentEquals(SoortAanbodEnum.KOOP.stringValue)) {
            "buurt"
        } else {
            "${soortAanbod}_buurt"
        }
    }

    /**
     * URLEncoder.encode with a charset name declares this exception, although UTF-8 is always
     * available.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun getSearchSuggestions(
        query: String,
        soortAanbod: String,
        currentSearchLocation: String,
        locationFilterCallback: LocationFilterCallback,
    ): Disposable? {
        // Only currentSearchLocation is URL-encoded here; query and soortAanbod reach UrlMapper
        // unchanged.
        val disposable = fundaService.getSearchSuggestions(
            UrlMapper.getZoekBoxApiUrl(
                query,
                soortAanbod,
                URLEncoder.encode(
                    currentSearchLocation,
                    StandardCharsets.UTF_8.displayName()
                )
            )
        ).subscribeOn(appRxSchedulers.io).observeOn(appRxSchedulers.main).subscribeBy(
            onError = { error ->
                FundaErrorLogger.logNonFatalException(error, error.message)
            },
            onSuccess = {
                locationFilterCallback.onSuggestionsSuccess(it)
            })
        return disposable
    }

    override fun getNeighborhoods(
        query: String,
        soortAanbod: String,
        callbackSearch: SearchFilterCallback,
    ): Disposable? {

        // The encoded query is appended straight to the neighbourhoods base URL. The success
        // callback gets the unencoded query back. Errors are not logged; the callback receives
        // only soortAanbod.
        val callback = fundaService.getNeighbourhoodModel(
            UrlMapper.getNeighbourhoodsApiUrl() + URLEncoder.encode(
                query, StandardCharsets.UTF_8.displayName()
            )
        ).subscribeOn(appRxSchedulers.io).observeOn(appRxSchedulers.main)
            .subscribeBy(
                onError = { error ->
                    callbackSearch.onNeighborhoodError(soortAanbod)
                },
                onSuccess = {
                    callbackSearch.onNeighborhoodSuccess(it, query, soortAanbod)
                }
            )

        return callback
    }

    /**
     * Read-modify-write. If nothing was stored yet, a default MapPreferences with a null bounding
     * box is saved.
     */
    override fun resetBoundingBox() {
        val preferences = getStoredMapPreferences()
        preferences.boundingBox = null
        storeMapPreferences(preferences)
    }

    override fun getStoredSearchSuggestions(): StoredSearchSuggestions {
        // A missing key gives an empty suggestion list rather than null.
        val jsonString = searchSuggestionsSharedPreferences.getString("stored_search_suggestions", null)
        if (jsonString != null) {
            val storedSuggestions =
                Gson().fromJson(jsonString, StoredSearchSuggestions::class.java)
            if (storedSuggestions != null) {
                return storedSuggestions
            }
        }
        return StoredSearchSuggestions(arrayListOf())
    }

    override fun getFilterDefinitionsFromAssets(): FilterDefinition {
        // If the helper returns null, this cast throws instead of returning null.
        return JsonParser.getModelFromJsonAsset(
            context,
            "filterdefinitions.json",
            FilterDefinition::class.java
        ) as FilterDefinition
    }

    override fun getFilterDefinitionFromDisk(): FilterDefinition? {
        return Cache.getFilterDefinition(context)
    }

    override fun getSearchParametersFromDisk(): SearchParameters? {
        return Cache.getSearchParameters(context)
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    private fun storeMapPreferences(mapPreferences: MapPreferences) {
        val preferenceJson = gson.toJson(mapPreferences)
        if (preferenceJson != null) {
            val mapPreferencesEditor = mapSharedPreferences.edit()
            mapPreferencesEditor.putString("_map_preferences", preferenceJson)
            mapPreferencesEditor.apply()
        }
    }

    override fun getStoredMapPreferences(): MapPreferences {
        val jsonString = mapSharedPreferences.getString("_map_preferences", null)
        if (jsonString != null) {
            // Parsed with the same injected gson that storeMapPreferences writes with.
            return gson.fromJson(jsonString, MapPreferences::class.java)
        }
        return MapPreferences()
    }

    override fun storeFilterDefinitionOnDisk(filterDefinition: FilterDefinition) {
        Cache.storeFilterDefinition(context, filterDefinition)
    }

    override fun storeSearchParametersOnDisk(searchParameters: SearchParameters) {
        Cache.storeSearchParameters(context, searchParameters)
    }

    override fun storeSearchDefinitionsOnDisk(searchDefinitionMap: MutableMap<String, SearchDefinition>) {
        // Wrapped in SearchDefinitions so that fetchSearchDefinitionsFromDisk can read it back as
        // one object under the same key.
        val searchDefinitions = SearchDefinitions(
            searchDefinitionMap
        )
        searchDefinitionsSharedPreferences.edit().putString(
            "search_definitions", gson.toJson(
                searchDefinitions
            )
        ).apply()
    }

    override fun fetchSearchDefinitionsFromDisk(): SearchDefinitions? {
        val searchDefinitions =
            searchDefinitionsSharedPreferences.getString("search_definitions", null)
        searchDefinitions?.let {
            val definition = gson.fromJson(it, SearchDefinitions::class.java)
            if (definition != null) {
                return definition
            }
        }
        // The fallback for a missing or null-parsing value, so this method never actually returns
        // null.
        return SearchDefinitions.DefaultSearchDefinitions.defaultSearchDefinitions()
    }

    override fun storeSearchSuggestionViewModel(suggestionViewModel: SuggestionViewModel) {
        // The whole list is read, the new suggestion is added at the end index, and the list is
        // written back as one JSON string.
        val storedSuggestions = getStoredSearchSuggestions()
        storedSuggestions.addSuggestion(
            suggestionViewModel,
            storedSuggestions.suggestions.size
        )
        with(searchSuggestionsSharedPreferences.edit()) {
            putString("stored_search_suggestions", gson.toJson(storedSuggestions))
            apply()
        }
    }

    override fun getFilterDefinitions(): Single<Array<FilterDefinition>> {
        // A cold Single: nothing is requested until the caller subscribes.
        val filterDefinitions = fundaService.getFilterDefinitions().subscribeOn(
            appRxSchedulers.io
        ).observeOn(appRxSchedulers.main)
        return filterDefinitions
    }
}
