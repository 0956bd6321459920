/*
 * Koin definition that builds the IRemoteConfigurationRepository from FundaService, the app's Rx
 * schedulers, the SharedPreferences qualified as remote_configuration and a Gson instance.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.features.remoteconfiguration.IRemoteConfigurationRepository
import com.dalnoren.two.features.remoteconfiguration.RemoteConfigurationRepository
import com.dalnoren.two.model.AppRxSchedulers
import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RemoteConfigurationRepositoryDefinition : Function2<Scope, DefinitionParameters, IRemoteConfigurationRepository> {
    /**
     * All four arguments are resolved when the definition runs, so each type must be registered
     * before this repository is first requested.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): IRemoteConfigurationRepository =
        RemoteConfigurationRepository(scope.get<FundaService>(),
            scope.get<AppRxSchedulers>(),
            scope.get<SharedPreferences>(named("remote_configuration")),
            scope.get<Gson>()
        )
}
