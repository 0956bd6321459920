/*
 * Delays retrieval of ProfileManager until the function is invoked, then reads it from the Koin
 * root scope with the stored qualifier and parameters.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProfileManagerLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    override fun invoke(): Any {
        // The result is typed Any, so callers cast it to ProfileManager.
        return callbacks.getKoin()._scopeRegistry.rootScope.get<ProfileManager>(
            ProfileManager::class, qualifier, parameters)
    }
}
