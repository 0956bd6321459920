/*
 * Produces ISearchFilterRepository lazily from the root scope of the Koin container tied to the
 * given ComponentCallbacks, passing the qualifier and parameters on unchanged.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SearchFilterRepositoryLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    override fun invoke(): Any {
        // Nothing is cached here, so every invocation repeats the lookup and returns Any.
        return callbacks.getKoin()._scopeRegistry.rootScope.get<ISearchFilterRepository>(
            ISearchFilterRepository::class,
            qualifier,
            parameters
        )
    }

}
