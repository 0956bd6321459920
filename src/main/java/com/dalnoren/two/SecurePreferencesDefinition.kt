/*
 * Koin definition returning SharedPreferences built by
 * ProjectDependencies.provideUserInfoSecurePreferences from the scope's Context.
 */
package com.dalnoren.two

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SecurePreferencesDefinition(val dependencies: ProjectDependencies) : Lambda<SharedPreferences>(2),
        (Scope, DefinitionParameters) -> SharedPreferences {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        // Only the Context comes from the scope, so a Context must be registered; the definition
        // parameters are ignored.
        return dependencies.provideUserInfoSecurePreferences(scope.get<Context>())
    }
}
