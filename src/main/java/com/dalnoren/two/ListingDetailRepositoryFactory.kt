/*
 * Koin definition that builds the listing detail repository, giving ListingDetailRepository the
 * SharedPreferences bound under the "listing_detail_page_parameters" qualifier in the same scope.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import com.dalnoren.two.flutter.listingdetail.IListingDetailRepository
import com.dalnoren.two.flutter.listingdetail.ListingDetailRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ListingDetailRepositoryFactory : Function2<Scope, DefinitionParameters, IListingDetailRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): IListingDetailRepository {
        return ListingDetailRepository(
            scope.get<SharedPreferences>(
                qualifier = named("listing_detail_page_parameters")
            )
        )
    }
}
