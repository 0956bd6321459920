/*
 * Koin definition that assembles ProfileListViewModel from six dependencies taken from the scope:
 * analytics, a profile data source, the saved houses repository, a disposable manager, the profile
 * manager and the result list mapper.
 */
package com.dalnoren.two

import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.features.profile.IProfileDataSource
import com.dalnoren.two.features.profile.IProfileListAnalytics
import com.dalnoren.two.features.profile.ProfileListViewModel
import com.dalnoren.two.features.savedobjects.ISavedHousesRepository
import com.dalnoren.two.mapper.resultlist.IResultListMapper
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileListViewModelDefinition : Function2<Scope, DefinitionParameters, ProfileListViewModel> {
    /**
     * When the sibling definitions here are registered, ProfileManager resolves to
     * FundaProfileManager and IResultListMapper to ResultListMapper; the argument order must
     * follow the ViewModel constructor.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): ProfileListViewModel =
        ProfileListViewModel(
            scope.get<IProfileListAnalytics>(),
            scope.get<IProfileDataSource>(),
            scope.get<ISavedHousesRepository>(),
            scope.get<IDisposableManager>(),
            scope.get<ProfileManager>(),
            scope.get<IResultListMapper>())
}
