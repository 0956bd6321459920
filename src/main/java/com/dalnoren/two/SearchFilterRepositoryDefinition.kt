/*
 * Creates SearchFilterRepository from three separately qualified SharedPreferences stores plus
 * Gson and the scope's Context.
 */
package com.dalnoren.two

import android.content.Context
import android.content.SharedPreferences
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.features.search.repositories.SearchFilterRepository
import com.google.gson.Gson
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SearchFilterRepositoryDefinition : Function2<Scope, DefinitionParameters, ISearchFilterRepository> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ISearchFilterRepository {
        // All three stores share the SharedPreferences type, so only the qualifier strings tell
        // them apart; swapping two names compiles fine but feeds the wrong store to the
        // repository.
        val sharedPreferencesSearchFilterDefinitions = scope.get<SharedPreferences>(qualifier = named("search_definitions"))
        val sharedPreferencesStoredAreaSuggestions = scope.get<SharedPreferences>(qualifier = named("stored_search_suggestions"))
        val searchLocationSharedPreferences = scope.get<SharedPreferences>(qualifier = named("_map_preferences"))
        val gson= scope.get<Gson>()
        val context = scope.get<Context>()

        // Argument order must match the constructor: filter definitions, stored area suggestions,
        // map-location preferences, then Gson and Context.
        return SearchFilterRepository(sharedPreferencesSearchFilterDefinitions, sharedPreferencesStoredAreaSuggestions, searchLocationSharedPreferences, gson, context)
    }
}
