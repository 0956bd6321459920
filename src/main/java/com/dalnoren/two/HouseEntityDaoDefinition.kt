/*
 * Exposes HouseEntityDao by resolving FundaAppDatabase from the scope and asking it for its DAO,
 * so the DAO comes from whichever database instance the scope returns.
 */
package com.dalnoren.two

import com.dalnoren.two.dao.FundaAppDatabase
import com.dalnoren.two.dao.HouseEntityDao
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HouseEntityDaoDefinition : Function2<Scope, DefinitionParameters, HouseEntityDao> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): HouseEntityDao {
        return scope.get<FundaAppDatabase>().houseEntityDao()
    }
}
