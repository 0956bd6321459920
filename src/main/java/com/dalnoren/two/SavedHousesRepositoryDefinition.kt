/*
 * Builds SavedHousesRepository from the local HouseEntityDao and the remote FundaService, both
 * taken from the scope; the DAO in turn resolves the Room database, and the service resolves
 * Retrofit.
 */
package com.dalnoren.two

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.dao.HouseEntityDao
import com.dalnoren.two.features.savedobjects.ISavedHousesRepository
import com.dalnoren.two.features.savedobjects.SavedHousesRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SavedHousesRepositoryDefinition : Function2<Scope, DefinitionParameters, ISavedHousesRepository> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ISavedHousesRepository {
        return SavedHousesRepository(scope.get<HouseEntityDao>(), scope.get<FundaService>())
    }
}
