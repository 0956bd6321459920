/*
 * Koin definition that returns whatever AppExecutors ProjectDependencies supplies; the resolving
 * scope and any definition parameters are ignored.
 */
package com.dalnoren.two

import com.dalnoren.two.model.AppExecutors
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AppExecutorsDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, AppExecutors> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): AppExecutors {
        return dependencies.provideAppExecutors()
    }
}
