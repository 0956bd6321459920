/*
 * Koin definition that builds the Firebase token repository from the preferences registered as
 * "push_notification_token" and the WorkManager of the scope's Context; each call returns a new
 * repository.
 */
package com.dalnoren.two

import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkManager
import com.dalnoren.two.features.firebase.FireBaseTokenRepository
import com.dalnoren.two.features.firebase.IFireBaseTokenRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class FireBaseTokenRepositoryDefinition : Lambda<IFireBaseTokenRepository>(2),
        (Scope, DefinitionParameters) -> IFireBaseTokenRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): IFireBaseTokenRepository {
        // This lookup runs first, so a missing preferences definition fails before WorkManager is
        // reached; the name must match its registration exactly.
        val fireBaseTokenPreferences = scope.get<SharedPreferences>(named("push_notification_token"))
        // WorkManager is obtained from the scope's Context rather than held, so it needs no
        // definition of its own.
        val workManager: WorkManager = WorkManager.getInstance(scope.get<Context>())
        return FireBaseTokenRepository(fireBaseTokenPreferences, workManager)
    }

    companion object {
        @JvmField
        val INSTANCE = FireBaseTokenRepositoryDefinition()
    }
}
