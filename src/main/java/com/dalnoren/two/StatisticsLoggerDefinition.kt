/*
 * Koin definition that builds the IStatisticsLogger from the disposable manager, the Rx schedulers
 * and FundaService, all resolved from the calling scope.
 */
package com.dalnoren.two

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.task.logging.IStatisticsLogger
import com.dalnoren.two.task.logging.StatisticsLogger
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StatisticsLoggerDefinition : Function2<Scope, DefinitionParameters, IStatisticsLogger> {
    /**
     * Arguments follow the StatisticsLogger constructor order of disposable manager, schedulers,
     * then service, unlike SavedSearchRepository, which takes the service first.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): IStatisticsLogger =
        StatisticsLogger(scope.get<IDisposableManager>(),
            scope.get<AppRxSchedulers>(),
            scope.get<FundaService>())
}
