/*
 * Koin definition that returns the SharedPreferences store named "_map_preferences", obtained from
 * ProjectDependencies with the Context resolved from the calling scope, so a Context must be
 * registered there.
 */
package com.dalnoren.two

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassNaming")
internal class MapPreferences(
    private val dependencies: ProjectDependencies
) : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        val context = scope.get<Context>()
        return dependencies.provideSharedPreferences(
            context,
            "_map_preferences"
        )
    }
}
