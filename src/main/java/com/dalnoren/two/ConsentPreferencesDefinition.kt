/*
 * Supplies SharedPreferences by calling provideSharedPreferences with the name "consent";
 * CookieConsentRepositoryDefinition looks up SharedPreferences under a qualifier of that same
 * name.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ConsentPreferencesDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences =
        dependencies.provideSharedPreferences(scope.get(), "consent")
}
