/*
 * Supplies an IListingDetailRepository lazily: each invocation asks the Koin root scope, reached
 * through the ComponentCallbacks, for that type.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.flutter.listingdetail.IListingDetailRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EnvironmentListingDetailRepositoryLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    override fun invoke(): Any {
        // The type is inferred from the KClass argument, and the stored qualifier chooses among
        // qualified definitions.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(IListingDetailRepository::class, qualifier, parameters)
    }
}
