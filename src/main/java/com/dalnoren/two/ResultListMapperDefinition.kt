/*
 * Koin definition that creates the IResultListMapper from Android Resources, an IUriProvider and
 * an IDimensionsProvider.
 */
package com.dalnoren.two

import android.content.Context
import com.dalnoren.two.mapper.resultlist.IDimensionsProvider
import com.dalnoren.two.mapper.resultlist.IResultListMapper
import com.dalnoren.two.mapper.resultlist.ResultListMapper
import com.dalnoren.two.utils.IUriProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resources come through ProjectDependencies.provideResources with the scope's Context, the same
 * route DimensionsProviderDefinition uses for its provider.
 */
internal class ResultListMapperDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, IResultListMapper> {
    override fun invoke(scope: Scope, it: DefinitionParameters): IResultListMapper =
        ResultListMapper(dependencies.provideResources(scope.get<Context>()),
            scope.get<IUriProvider>(),
            scope.get<IDimensionsProvider>()
        )
}
