/*
 * Koin definition that provides IUriProvider by returning a new UriProvider on each invoke,
 * ignoring both scope and parameters.
 */
package com.dalnoren.two

import com.dalnoren.two.utils.IUriProvider
import com.dalnoren.two.utils.UriProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class UriProviderDefinition : Lambda<IUriProvider>(2),
        (Scope, DefinitionParameters) -> IUriProvider {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): IUriProvider {
        return UriProvider()
    }

    companion object {
        @JvmField
        val INSTANCE = UriProviderDefinition()
    }
}
