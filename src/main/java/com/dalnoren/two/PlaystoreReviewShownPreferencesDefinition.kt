/*
 * Supplies SharedPreferences that record a previously shown Play Store review by calling
 * provideSharedPreferences with "playstore_review_previously_shown" and a type-resolved argument.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PlaystoreReviewShownPreferencesDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences =
        dependencies.provideSharedPreferences(scope.get(), "playstore_review_previously_shown")
}
