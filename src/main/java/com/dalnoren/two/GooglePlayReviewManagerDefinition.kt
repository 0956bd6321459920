/*
 * Koin definition that builds the IGooglePlayReviewManager from two collaborators taken from the
 * same scope: the Play Store review repository and the remote configuration repository.
 */
package com.dalnoren.two

import com.dalnoren.two.features.googleplayreviews.GooglePlayReviewManager
import com.dalnoren.two.features.googleplayreviews.IGooglePlayReviewManager
import com.dalnoren.two.features.googleplayreviews.IPlayStoreReviewRepository
import com.dalnoren.two.features.remoteconfiguration.IRemoteConfigurationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GooglePlayReviewManagerDefinition : Function2<Scope, DefinitionParameters, IGooglePlayReviewManager> {
    /**
     * PlayStoreReviewRepositoryDefinition and RemoteConfigurationRepositoryDefinition build
     * implementations of these two interfaces, and both must be registered before this resolves.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): IGooglePlayReviewManager =
        GooglePlayReviewManager(scope.get<IPlayStoreReviewRepository>(),
                                scope.get<IRemoteConfigurationRepository>())

}
