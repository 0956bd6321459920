/*
 * Returns ISeriousSearcherRepository from the Koin root scope on each invocation, with the stored
 * qualifier and parameters applied.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.features.serioussearcher.ISeriousSearcherRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SeriousSearcherRepositoryLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    override fun invoke(): Any {
        // Callers cast the Any result, and whether the same instance comes back each time depends
        // on the registered definition.
        return callbacks.getKoin()._scopeRegistry.rootScope.get<ISeriousSearcherRepository>(
            ISeriousSearcherRepository::class,
            qualifier,
            parameters
        )
    }
}
