/*
 * Koin definition that assembles LorroviaCustomEventLogger from five collaborators resolved in the
 * same scope: the user profile repository, ProfileManager, the notification manager, the search
 * filter repository and ILorrovia. Of the definitions shown, it is the one with the most
 * dependencies.
 */
package com.dalnoren.two

import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.features.notificationsettings.IFundaAppNotificationManager
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.features.lorrovia.ILorroviaCustomEventLogger
import com.dalnoren.two.features.lorrovia.LorroviaCustomEventLogger
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class LorroviaCustomEventLoggerDefinition : Lambda<ILorroviaCustomEventLogger>(2),
        (Scope, DefinitionParameters) -> ILorroviaCustomEventLogger {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ILorroviaCustomEventLogger {
        // Arguments are resolved in constructor order; if any one of the five types is missing,
        // scope.get throws before the logger exists, and the definition parameters are never read.
        return LorroviaCustomEventLogger(
                scope.get<IUserProfileRepository>(),
                scope.get<ProfileManager>(),
                scope.get<IFundaAppNotificationManager>(),
                scope.get<ISearchFilterRepository>(),
                scope.get<ILorrovia>()
        )
    }

    companion object {
        @JvmField
        val INSTANCE = LorroviaCustomEventLoggerDefinition()
    }
}
