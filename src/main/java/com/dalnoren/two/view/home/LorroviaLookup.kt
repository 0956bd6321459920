/*
 * Gives a no-argument function that yields the ILorrovia instance on demand, with the
 * ComponentCallbacks supplying the Koin container.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.features.lorrovia.ILorrovia
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LorroviaLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    /**
     * Resolves ILorrovia from Koin's root scope, forwarding the optional qualifier and parameters.
     */
    override fun invoke(): Any {
        // The lookup happens anew on every call, so nothing besides the constructor arguments is
        // held between invocations, and callers receive Any and cast it.
        return callbacks.getKoin()._scopeRegistry.rootScope.get<ILorrovia>(
            ILorrovia::class, qualifier, parameters
        )
    }
}
