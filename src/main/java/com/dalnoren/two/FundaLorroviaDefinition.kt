/*
 * Koin definition that provides ILorrovia by constructing FundaLorrovia from the Context resolved
 * in the scope.
 */
package com.dalnoren.two

import android.content.Context
import com.dalnoren.two.features.lorrovia.FundaLorrovia
import com.dalnoren.two.features.lorrovia.ILorrovia
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class FundaLorroviaDefinition : Lambda<ILorrovia>(2),
        (Scope, DefinitionParameters) -> ILorrovia {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ILorrovia {
        // A new instance is built on every invoke; whether callers share one depends on how the
        // module registers this definition.
        return FundaLorrovia(scope.get<Context>())
    }

    companion object {
        @JvmField
        val INSTANCE = FundaLorroviaDefinition()
    }
}
