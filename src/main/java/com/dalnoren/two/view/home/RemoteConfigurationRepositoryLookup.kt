/*
 * Obtains IRemoteConfigurationRepository from Koin's root scope whenever invoked, so the
 * repository is resolved at the time of use instead of at construction.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.features.remoteconfiguration.IRemoteConfigurationRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RemoteConfigurationRepositoryLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    override fun invoke(): Any {
        // The type argument is inferred from the KClass, and the value comes back as Any.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(
            IRemoteConfigurationRepository::class, qualifier, parameters
        )
    }
}
