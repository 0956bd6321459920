/*
 * Fetches an ILocalInsightsRepository from Koin via the given ComponentCallbacks on each
 * invocation, so resolution is deferred until the value is asked for.
 */
package com.dalnoren.two.features.objectdetail

import android.content.ComponentCallbacks
import com.dalnoren.two.flutter.localinsights.ILocalInsightsRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectLocalInsightsRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ILocalInsightsRepository> {
    /**
     * Null qualifier selects the default definition; null parameters means no arguments reach the
     * factory.
     */
    override fun invoke(): ILocalInsightsRepository {
        return callbacks.getKoin().get<ILocalInsightsRepository>(qualifier, parameters)
    }
}
