/*
 * Returns SharedPreferences for remote configuration by handing the name "remote_configuration"
 * and a type-resolved scope dependency to ProjectDependencies.provideSharedPreferences.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RemoteConfigurationPreferencesDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences =
        dependencies.provideSharedPreferences(scope.get(), "remote_configuration")
}
