/*
 * Binds POIDiskRepository to a POICategoryDiskRepository created with no arguments, ignoring the
 * scope and parameters, so it depends on no other definition.
 */
package com.dalnoren.two

import com.dalnoren.two.features.pointsofinterest.repository.POICategoryDiskRepository
import com.dalnoren.two.features.pointsofinterest.repository.POIDiskRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object POIDiskRepositoryDefinition : Function2<Scope, DefinitionParameters, POIDiskRepository> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): POIDiskRepository {
        return POICategoryDiskRepository()
    }
}
