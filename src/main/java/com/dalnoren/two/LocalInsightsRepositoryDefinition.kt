/*
 * Koin definition for ILocalInsightsRepository, backed by the SharedPreferences instance
 * registered under the qualifier local_insights_parameters.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import com.dalnoren.two.flutter.localinsights.ILocalInsightsRepository
import com.dalnoren.two.flutter.localinsights.LocalInsightsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object LocalInsightsRepositoryDefinition : Function2<Scope, DefinitionParameters, ILocalInsightsRepository> {
    /**
     * The qualifier string must exactly match the name given where that SharedPreferences is
     * declared, or resolution fails at runtime.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): ILocalInsightsRepository =
        LocalInsightsRepository(scope.get<SharedPreferences>(named("local_insights_parameters")))
}
