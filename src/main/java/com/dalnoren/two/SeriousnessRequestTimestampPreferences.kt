/*
 * Koin definition that returns the SharedPreferences store named "seriousness_request_timestamp",
 * obtained from ProjectDependencies with the Context resolved from the calling scope, which must
 * therefore hold a Context.
 */
package com.dalnoren.two

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassNaming")
internal class SeriousnessRequestTimestampPreferences(
    private val dependencies: ProjectDependencies
) : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        val context = scope.get<Context>()
        return dependencies.provideSharedPreferences(
            context,
            "seriousness_request_timestamp"
        )
    }
}
