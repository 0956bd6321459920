/*
 * Resolves an IListingDetailRepository from the Koin container reached through the given
 * ComponentCallbacks whenever it is invoked, forwarding the optional qualifier and parameters.
 */
package com.dalnoren.two.features.objectdetail

import android.content.ComponentCallbacks
import com.dalnoren.two.flutter.listingdetail.IListingDetailRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectListingDetailRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<IListingDetailRepository> {
    /**
     * No result is kept between calls; a missing Koin definition makes get throw.
     */
    override fun invoke(): IListingDetailRepository {
        return callbacks.getKoin().get<IListingDetailRepository>(qualifier, parameters)
    }
}
