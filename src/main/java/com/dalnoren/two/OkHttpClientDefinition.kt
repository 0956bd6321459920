/*
 * Delegates OkHttpClient creation to ProjectDependencies.provideOkHttpClient; that call takes no
 * arguments, so this definition pulls nothing from the Koin scope.
 */
package com.dalnoren.two

import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class OkHttpClientDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient =
        dependencies.provideOkHttpClient()
}
