/*
 * Looks up IGooglePlayReviewManager on each invocation through the Koin instance obtained from the
 * given ComponentCallbacks, using the root scope only.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.features.googleplayreviews.IGooglePlayReviewManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GooglePlayReviewManagerLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    override fun invoke(): Any {
        // The optional parameters definition is passed on to the registered definition, and the
        // result is returned as Any.
        return callbacks.getKoin()._scopeRegistry.rootScope.get<IGooglePlayReviewManager>(
            IGooglePlayReviewManager::class, qualifier, parameters)
    }
}
