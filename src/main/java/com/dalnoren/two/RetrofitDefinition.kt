/*
 * Builds Retrofit through ProjectDependencies.provideRetrofit; Koin resolves each of its two
 * arguments from the scope by the parameter types that provideRetrofit declares.
 */
package com.dalnoren.two

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class RetrofitDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, Retrofit> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit =
        dependencies.provideRetrofit(scope.get(), scope.get())
}
