/*
 * Assembles OpenIDRepository behind IOpenIDRepository from three scope bindings: the AppAuth
 * AuthorizationService, the AuthStateManager and IUserProfileRepository.
 */
package com.dalnoren.two

import com.dalnoren.two.auth.AuthStateManager
import com.dalnoren.two.auth.IOpenIDRepository
import com.dalnoren.two.auth.OpenIDRepository
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import kotlin.jvm.functions.Function2
import net.openid.appauth.AuthorizationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OpenIDRepositoryDefinition : Function2<Scope, DefinitionParameters, IOpenIDRepository> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): IOpenIDRepository {
        // If any of the three lookups has no binding, Koin throws and no repository is created.
        return OpenIDRepository(scope.get<AuthorizationService>(), scope.get<AuthStateManager>(), scope.get<IUserProfileRepository>())
    }
}
