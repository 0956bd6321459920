/*
 * Resolves IUserProfileRepository, only when invoked, through the root scope of the Koin container
 * obtained from the ComponentCallbacks.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserProfileRepositoryLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    override fun invoke(): Any {
        // The result is returned as Any, so callers cast it to IUserProfileRepository.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(IUserProfileRepository::class, qualifier, parameters)
    }
}
