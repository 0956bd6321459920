/*
 * Resolves IFeatureFlagProvider from the Koin container of the given ComponentCallbacks each time
 * it is invoked, so the lookup happens only when the value is needed.
 */
package com.dalnoren.two.features.objectdetail

import android.content.ComponentCallbacks
import com.dalnoren.two.utils.IFeatureFlagProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectFeatureFlagProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<IFeatureFlagProvider> {
    /**
     * Null qualifier and parameters select the default definition with no injected arguments.
     */
    override fun invoke(): IFeatureFlagProvider {
        return callbacks.getKoin().get<IFeatureFlagProvider>(qualifier, parameters)
    }
}
