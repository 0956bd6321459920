/*
 * Resolves IOfficePagesRepository on demand from the root scope of the Koin container reached
 * through the supplied ComponentCallbacks.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.flutter.officepages.IOfficePagesRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OfficePagesRepositoryLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    override fun invoke(): Any {
        // The caller must cast the returned Any to IOfficePagesRepository.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(IOfficePagesRepository::class, qualifier, parameters)
    }
}
