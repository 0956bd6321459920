/*
 * Supplies SharedPreferences under the name "_user_pref", the same string
 * FeatureFlagProviderDefinition uses as its lookup qualifier.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class UserPreferencesDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences =
        dependencies.provideSharedPreferences(scope.get(), "_user_pref")
}
