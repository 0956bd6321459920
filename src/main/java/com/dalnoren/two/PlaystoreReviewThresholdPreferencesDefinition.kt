/*
 * Supplies SharedPreferences for the Play Store review threshold count by passing
 * "playstore_review_threshold_count" and a scope-resolved argument to provideSharedPreferences.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PlaystoreReviewThresholdPreferencesDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences =
        dependencies.provideSharedPreferences(scope.get(), "playstore_review_threshold_count")
}
