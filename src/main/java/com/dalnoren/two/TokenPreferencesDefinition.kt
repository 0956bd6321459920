/*
 * Koin definition for a SharedPreferences store obtained through
 * ProjectDependencies.provideSharedPreferences with the scope's Context.
 */
package com.dalnoren.two

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class TokenPreferencesDefinition(val dependencies: ProjectDependencies) : Lambda<SharedPreferences>(2),
        (Scope, DefinitionParameters) -> SharedPreferences {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        // The name "_token_pref" is hard-coded, so every invoke requests the same store; the
        // definition parameters play no part.
        return dependencies.provideSharedPreferences(scope.get<Context>(), "_token_pref")
    }
}
