/*
 * Koin definition for AppRxSchedulers that hands creation to the ProjectDependencies given at
 * construction, so each definition instance holds that reference.
 */
package com.dalnoren.two

import com.dalnoren.two.model.AppRxSchedulers
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AppRxSchedulersDefinition(val dependencies: ProjectDependencies) : Lambda<AppRxSchedulers>(2),
        (Scope, DefinitionParameters) -> AppRxSchedulers {

    /**
     * Scope and parameters are unused; whether the schedulers are new or reused is decided by
     * provideRxSchedulers.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppRxSchedulers {
        return dependencies.provideRxSchedulers()
    }
}
