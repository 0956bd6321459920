/*
 * Koin definition for IDisposableManager; each invoke returns a new DisposableManager and reads
 * nothing from the scope or the definition parameters.
 */
package com.dalnoren.two

import com.dalnoren.two.api.DisposableManager
import com.dalnoren.two.api.IDisposableManager
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class DisposableManagerDefinition : Lambda<IDisposableManager>(2),
        (Scope, DefinitionParameters) -> IDisposableManager {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): IDisposableManager {
        return DisposableManager()
    }

    companion object {
        @JvmField
        val INSTANCE = DisposableManagerDefinition()
    }
}
