/*
 * Resolves an IOfficePagesRepository from the Koin container of the given ComponentCallbacks when
 * invoked, passing the stored qualifier and parameters through unchanged.
 */
package com.dalnoren.two.features.objectdetail

import android.content.ComponentCallbacks
import com.dalnoren.two.flutter.officepages.IOfficePagesRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectOfficePagesRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<IOfficePagesRepository> {
    /**
     * Each call does a fresh lookup, and get throws when no definition matches.
     */
    override fun invoke(): IOfficePagesRepository {
        return callbacks.getKoin().get<IOfficePagesRepository>(qualifier, parameters)
    }
}
