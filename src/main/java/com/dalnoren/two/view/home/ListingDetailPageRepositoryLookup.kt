/*
 * Fetches IListingDetailRepository from Koin's root scope when invoked, the same interface that
 * EnvironmentListingDetailRepositoryLookup resolves.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.flutter.listingdetail.IListingDetailRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ListingDetailPageRepositoryLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : (() -> Any) {
    override fun invoke(): Any {
        // Callers get Any and must cast it to IListingDetailRepository.
        return callbacks.getKoin()._scopeRegistry.rootScope.get<IListingDetailRepository>(IListingDetailRepository::class, qualifier, parameters)
    }
}
