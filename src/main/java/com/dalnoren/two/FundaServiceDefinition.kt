/*
 * Produces the FundaService API client by passing the scope's Retrofit to ProjectDependencies, so
 * a Retrofit binding must be resolvable from the same scope.
 */
package com.dalnoren.two

import com.dalnoren.two.api.FundaService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class FundaServiceDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, FundaService> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): FundaService {
        return dependencies.provideFundaService(scope.get<Retrofit>())
    }
}
