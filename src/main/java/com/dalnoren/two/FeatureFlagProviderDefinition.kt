/*
 * Builds the feature flag provider from the single dependency registered under the "_user_pref"
 * qualifier; UserPreferencesDefinition passes that same name to provideSharedPreferences.
 */
package com.dalnoren.two

import com.dalnoren.two.utils.FeatureFlagProvider
import com.dalnoren.two.utils.IFeatureFlagProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FeatureFlagProviderDefinition : Function2<Scope, DefinitionParameters, IFeatureFlagProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IFeatureFlagProvider =
        FeatureFlagProvider(
            scope.get(qualifier = named("_user_pref"))
        )
}
