/*
 * Koin definition that wraps the interaction logger in profile-list analytics; the analytics get
 * whatever logger the scope resolves for FundaInteractionLogger.
 */
package com.dalnoren.two

import com.dalnoren.two.features.profile.IProfileListAnalytics
import com.dalnoren.two.features.profile.ProfileListAnalytics
import com.dalnoren.two.task.logging.FundaInteractionLogger
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ProfileListAnalyticsDefinition : Lambda<IProfileListAnalytics>(2),
        (Scope, DefinitionParameters) -> IProfileListAnalytics {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): IProfileListAnalytics {
        // Requests the logger by its FundaInteractionLogger type, which matches the type declared
        // by the logger definition.
        return ProfileListAnalytics(scope.get<FundaInteractionLogger>())
    }

    /**
     * Stateless, so one shared INSTANCE serves, yet each invoke still creates a new
     * ProfileListAnalytics.
     */
    companion object {
        @JvmField
        val INSTANCE = ProfileListAnalyticsDefinition()
    }
}
