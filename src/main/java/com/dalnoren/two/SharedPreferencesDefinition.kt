/*
 * Supplies SharedPreferences via ProjectDependencies, passing the scope's Context and the store
 * name push_notification_token; no qualifier is applied here, so the registration decides how
 * callers select it.
 */
package com.dalnoren.two

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SharedPreferencesDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SharedPreferences {
        return dependencies.provideSharedPreferences(scope.get<Context>(), "push_notification_token")
    }
}
