/*
 * Koin definition that creates a HomeScreenViewModel and hands it the CookieConsentRepository
 * resolved from the scope.
 */
package com.dalnoren.two

import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.dalnoren.two.view.home.HomeScreenViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeScreenViewModelDefinition : Function2<Scope, DefinitionParameters, HomeScreenViewModel> {
    /**
     * The repository is requested by its concrete class, so it must be registered under that type,
     * not an interface.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): HomeScreenViewModel =
        HomeScreenViewModel(scope.get<CookieConsentRepository>())
}
