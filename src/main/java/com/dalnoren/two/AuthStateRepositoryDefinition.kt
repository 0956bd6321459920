/*
 * Builds an AuthStateRepository for requests of IAuthStateRepository, taking its AuthStateManager
 * from the same scope, so resolution fails if no AuthStateManager is bound there.
 */
package com.dalnoren.two

import com.dalnoren.two.auth.AuthStateManager
import com.dalnoren.two.auth.AuthStateRepository
import com.dalnoren.two.auth.IAuthStateRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthStateRepositoryDefinition : Function2<Scope, DefinitionParameters, IAuthStateRepository> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): IAuthStateRepository {
        return AuthStateRepository(scope.get<AuthStateManager>())
    }
}
