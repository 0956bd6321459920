/*
 * Creates the auth state manager through ProjectDependencies.provideAuthState, passing whatever
 * Koin holds under the "secure_prefs" qualifier; the DefinitionParameters given to invoke are
 * ignored.
 */
package com.dalnoren.two

import com.dalnoren.two.auth.AuthStateManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class AuthStateManagerDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, AuthStateManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthStateManager =
        dependencies.provideAuthState(scope.get(qualifier = named("secure_prefs")))
}
