/*
 * Builds the API token repository for Koin from two positional arguments: the dependency
 * registered under the "_token_pref" qualifier, then one resolved by its parameter type alone.
 */
package com.dalnoren.two

import com.dalnoren.two.api.APITokenRepository
import com.dalnoren.two.api.IAPITokenRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ApiTokenRepositoryDefinition : Function2<Scope, DefinitionParameters, IAPITokenRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IAPITokenRepository =
        APITokenRepository(
            scope.get(qualifier = named("_token_pref")),
            scope.get()
        )
}
