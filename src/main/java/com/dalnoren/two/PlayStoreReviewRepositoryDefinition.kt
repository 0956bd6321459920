/*
 * Koin definition for IPlayStoreReviewRepository, built from two separately qualified
 * SharedPreferences stores.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import com.dalnoren.two.features.googleplayreviews.IPlayStoreReviewRepository
import com.dalnoren.two.features.googleplayreviews.PlayStoreReviewRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PlayStoreReviewRepositoryDefinition : Function2<Scope, DefinitionParameters, IPlayStoreReviewRepository> {
    /**
     * Argument order matters: the threshold-count store comes first and the previously-shown store
     * second; both have the same type, so swapping the qualifiers would compile but mix up the
     * stores.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): IPlayStoreReviewRepository =
        PlayStoreReviewRepository(scope.get<SharedPreferences>(named("playstore_review_threshold_count")),
            scope.get<SharedPreferences>(named("playstore_review_previously_shown")))
}
