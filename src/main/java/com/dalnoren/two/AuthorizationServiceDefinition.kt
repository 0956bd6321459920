/*
 * Supplies the AppAuth AuthorizationService by delegating to ProjectDependencies; the scope and
 * parameters are unused, so every resolution goes through provideAuthorizationService.
 */
package com.dalnoren.two

import kotlin.jvm.functions.Function2
import net.openid.appauth.AuthorizationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AuthorizationServiceDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, AuthorizationService> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): AuthorizationService {
        return dependencies.provideAuthorizationService()
    }
}
