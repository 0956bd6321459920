/*
 * Koin definition that supplies an IAdRepository: invoke ignores its scope and parameters and
 * builds a new AdRepository on each call.
 */
package com.dalnoren.two

import com.dalnoren.two.features.ads.AdRepository
import com.dalnoren.two.features.ads.IAdRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AdRepositoryDefinition : Lambda<IAdRepository>(2),
        (Scope, DefinitionParameters) -> IAdRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): IAdRepository {
        return AdRepository()
    }

    companion object {
        @JvmField
        val INSTANCE = AdRepositoryDefinition()
    }
}
