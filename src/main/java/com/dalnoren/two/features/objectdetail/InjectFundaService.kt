/*
 * Fetches FundaService from the Koin container behind the given ComponentCallbacks when invoked,
 * so the service is looked up only on demand.
 */
package com.dalnoren.two.features.objectdetail

import android.content.ComponentCallbacks
import com.dalnoren.two.api.FundaService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectFundaService(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<FundaService> {
    /**
     * A null qualifier picks the unnamed FundaService definition; an unknown type makes get throw.
     */
    override fun invoke(): FundaService {
        return callbacks.getKoin().get<FundaService>(qualifier, parameters)
    }
}
