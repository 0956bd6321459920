/*
 * Koin definition that builds an IFundaAppNotificationManager around the Android Context held by
 * the scope.
 */
package com.dalnoren.two

import android.content.Context
import com.dalnoren.two.features.notificationsettings.FundaAppNotificationManager
import com.dalnoren.two.features.notificationsettings.IFundaAppNotificationManager
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class FundaAppNotificationManagerDefinition : Lambda<IFundaAppNotificationManager>(2),
        (Scope, DefinitionParameters) -> IFundaAppNotificationManager {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): IFundaAppNotificationManager {
        // The Context must already be registered in the graph, otherwise scope.get throws; each
        // call builds a new manager, and the definition parameters are ignored.
        return FundaAppNotificationManager(scope.get<Context>())
    }

    companion object {
        @JvmField
        val INSTANCE = FundaAppNotificationManagerDefinition()
    }
}
