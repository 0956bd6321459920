/*
 * Wraps a deferred fetch of IFeatureFlagProvider as a no-argument function, and invoking it
 * queries the Koin root scope every time rather than caching.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.utils.IFeatureFlagProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FeatureFlagProviderLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    override fun invoke(): Any {
        // A null qualifier and null parameters mean the default definition, resolved without
        // arguments.
        return callbacks.getKoin()._scopeRegistry.rootScope.get<IFeatureFlagProvider>(
            IFeatureFlagProvider::class, qualifier, parameters
        )
    }
}
