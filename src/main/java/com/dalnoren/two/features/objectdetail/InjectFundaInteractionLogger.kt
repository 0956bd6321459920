/*
 * Resolves a FundaInteractionLogger from Koin via the given ComponentCallbacks on every
 * invocation. The stored qualifier and parameters pass straight through to the lookup.
 */
package com.dalnoren.two.features.objectdetail

import android.content.ComponentCallbacks
import com.dalnoren.two.task.logging.FundaInteractionLogger
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectFundaInteractionLogger(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<FundaInteractionLogger> {
    /**
     * The lookup is not cached here, and get throws if no matching definition is registered.
     */
    override fun invoke(): FundaInteractionLogger {
        return callbacks.getKoin().get<FundaInteractionLogger>(qualifier, parameters)
    }
}
