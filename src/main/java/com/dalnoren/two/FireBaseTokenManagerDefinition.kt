/*
 * Koin definition for FireBaseTokenManager that wires in its token repository from the scope at
 * resolution time.
 */
package com.dalnoren.two

import com.dalnoren.two.features.firebase.FireBaseTokenManager
import com.dalnoren.two.features.firebase.IFireBaseTokenRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class FireBaseTokenManagerDefinition : Lambda<FireBaseTokenManager>(2),
        (Scope, DefinitionParameters) -> FireBaseTokenManager {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FireBaseTokenManager {
        // scope.get looks up IFireBaseTokenRepository when invoke runs, so that type must be
        // registered in the same Koin graph or resolution throws before the manager is built.
        return FireBaseTokenManager(scope.get<IFireBaseTokenRepository>())
    }

    companion object {
        @JvmField
        val INSTANCE = FireBaseTokenManagerDefinition()
    }
}
