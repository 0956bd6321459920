/*
 * Returns SharedPreferences for office pages by handing "office_pages_parameters" and a
 * scope-resolved argument to ProjectDependencies.provideSharedPreferences.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class OfficePagesPreferencesDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences =
        dependencies.provideSharedPreferences(scope.get(), "office_pages_parameters")
}
