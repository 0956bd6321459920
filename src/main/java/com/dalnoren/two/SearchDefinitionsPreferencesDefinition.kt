/*
 * Koin definition that supplies the SharedPreferences store named search_definitions, handing its
 * creation to ProjectDependencies along with the scope's Context.
 */
package com.dalnoren.two

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SearchDefinitionsPreferencesDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, SharedPreferences> {

    /**
     * The result is typed only as SharedPreferences, so the qualifier it is registered under
     * decides which consumers receive it.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): SharedPreferences {
        val context = scope.get<Context>()
        return dependencies.provideSharedPreferences(context, "search_definitions")
    }
}
