/*
 * Resolves an IStatisticsLogger from the Koin container reached via the given ComponentCallbacks
 * on every invocation, forwarding the optional qualifier and parameters.
 */
package com.dalnoren.two.features.objectdetail

import android.content.ComponentCallbacks
import com.dalnoren.two.task.logging.IStatisticsLogger
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectStatisticsLogger(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<IStatisticsLogger> {
    /**
     * Whether calls share one logger depends on its Koin declaration; a missing one makes get
     * throw.
     */
    override fun invoke(): IStatisticsLogger {
        return callbacks.getKoin().get<IStatisticsLogger>(qualifier, parameters)
    }
}
