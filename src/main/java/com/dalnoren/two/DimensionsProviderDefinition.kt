/*
 * Koin definition that builds an IDimensionsProvider from Android Resources, which it gets by
 * passing the scope's Context through ProjectDependencies.provideResources.
 */
package com.dalnoren.two

import android.content.Context
import com.dalnoren.two.mapper.resultlist.DimensionsProvider
import com.dalnoren.two.mapper.resultlist.IDimensionsProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class DimensionsProviderDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, IDimensionsProvider> {
    /**
     * Context is resolved each time this runs, so a Context definition must be reachable from the
     * scope or the lookup fails.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): IDimensionsProvider =
        DimensionsProvider(dependencies.provideResources(scope.get<Context>()))
}
