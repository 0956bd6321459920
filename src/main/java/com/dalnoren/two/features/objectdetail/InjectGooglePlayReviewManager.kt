/*
 * Looks up an IGooglePlayReviewManager in Koin through the given ComponentCallbacks each time it
 * is invoked. The optional qualifier and parameters go to get unchanged.
 */
package com.dalnoren.two.features.objectdetail

import android.content.ComponentCallbacks
import com.dalnoren.two.features.googleplayreviews.IGooglePlayReviewManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectGooglePlayReviewManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<IGooglePlayReviewManager> {
    /**
     * Repeated calls look up again; instance reuse depends on the Koin declaration, not on this
     * class.
     */
    override fun invoke(): IGooglePlayReviewManager {
        return callbacks.getKoin().get<IGooglePlayReviewManager>(qualifier, parameters)
    }
}
