/*
 * Looks up ProfileManager in Koin through the given ComponentCallbacks each time it is invoked, so
 * the lookup waits until first use.
 */
package com.dalnoren.two.features.objectdetail

import android.content.ComponentCallbacks
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectProfileManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ProfileManager> {
    /**
     * A null qualifier chooses the unnamed ProfileManager definition; the result is not cached
     * here.
     */
    override fun invoke(): ProfileManager {
        return callbacks.getKoin().get<ProfileManager>(qualifier, parameters)
    }
}
