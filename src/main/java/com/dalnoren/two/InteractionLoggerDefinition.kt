/*
 * Koin definition that assembles the interaction logger from four scope lookups: the schedulers,
 * the API service, the user-profile repository and the search-filter repository.
 */
package com.dalnoren.two

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.task.logging.FundaInteractionLogger
import com.dalnoren.two.task.logging.InteractionLogger
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class InteractionLoggerDefinition : Lambda<FundaInteractionLogger>(2),
        (Scope, DefinitionParameters) -> FundaInteractionLogger {

    /**
     * Parameters are ignored, so values supplied at resolution time have no effect, and any
     * failing lookup stops the call before the logger is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FundaInteractionLogger {
        // InteractionLogger is built, but the declared type is FundaInteractionLogger, so
        // consumers must request that type. The four lookups run in argument order.
        return InteractionLogger(
                scope.get<AppRxSchedulers>(),
                scope.get<FundaService>(),
                scope.get<IUserProfileRepository>(),
                scope.get<ISearchFilterRepository>()
        )
    }

    /**
     * Holds no state, so one INSTANCE can back every registration of this definition.
     */
    companion object {
        @JvmField
        val INSTANCE = InteractionLoggerDefinition()
    }
}
