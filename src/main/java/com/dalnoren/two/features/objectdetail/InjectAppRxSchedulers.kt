/*
 * Fetches AppRxSchedulers from the Koin container reached through the given ComponentCallbacks on
 * each invocation, so it can serve as a deferred provider.
 */
package com.dalnoren.two.features.objectdetail

import android.content.ComponentCallbacks
import com.dalnoren.two.model.AppRxSchedulers
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAppRxSchedulers(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<AppRxSchedulers> {
    /**
     * A null qualifier selects the unnamed definition; a missing definition makes get throw.
     */
    override fun invoke(): AppRxSchedulers {
        return callbacks.getKoin().get<AppRxSchedulers>(qualifier, parameters)
    }
}
