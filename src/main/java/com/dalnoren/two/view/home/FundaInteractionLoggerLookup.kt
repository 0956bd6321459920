/*
 * Returns FundaInteractionLogger from the Koin root scope when called, so the logger is fetched on
 * demand rather than at construction.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.task.logging.FundaInteractionLogger
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FundaInteractionLoggerLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    override fun invoke(): Any {
        // Whether repeated calls return one shared instance depends on how the definition is
        // registered.
        return callbacks.getKoin()._scopeRegistry.rootScope.get<FundaInteractionLogger>(
            FundaInteractionLogger::class, qualifier, parameters)
    }
}
