package com.dalnoren.two

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.features.savedsearch.ISavedSearchRepository
import com.dalnoren.two.features.savedsearch.SavedSearchRepository
import com.dalnoren.two.model.AppRxSchedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SavedSearchRepositoryDefinition : Function2<Scope, DefinitionParameters, ISavedSearchRepository> {
    /**
     * No qualifiers are used, so the unqualified registration of each type is the one injected.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): ISavedSearchRepository =
        SavedSearchRepository(scope.get<FundaService>(), scope.get<AppRxSchedulers>())
}
