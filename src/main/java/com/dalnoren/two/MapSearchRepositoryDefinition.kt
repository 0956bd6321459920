/*
 * Creates the map search repository from whatever Koin has registered under the "_map_preferences"
 * qualifier; if nothing is registered under that name, resolution fails when this definition runs.
 */
package com.dalnoren.two

import com.dalnoren.two.features.kaart.IMapSearchRepository
import com.dalnoren.two.features.kaart.MapSearchRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MapSearchRepositoryDefinition : Function2<Scope, DefinitionParameters, IMapSearchRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IMapSearchRepository =
        MapSearchRepository(
            scope.get(qualifier = named("_map_preferences"))
        )
}
