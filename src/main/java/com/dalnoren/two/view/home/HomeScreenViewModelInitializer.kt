/*
 * A function object that, when invoked, resolves HomeScreenViewModel through Koin for the given
 * ViewModelStoreOwner. It passes along the optional qualifier and parameter supplier unchanged.
 */
package com.dalnoren.two.view.home

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class HomeScreenViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> HomeScreenViewModel {

    override operator fun invoke(): HomeScreenViewModel =
        owner.getViewModel(HomeScreenViewModel::class, qualifier, parameters)
}
