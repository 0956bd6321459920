/*
 * Builds the repository behind IPushNotificationPermissionRepository on top of a SharedPreferences
 * store resolved by qualifier.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import com.dalnoren.two.features.pushnotificationprimer.IPushNotificationPermissionRepository
import com.dalnoren.two.features.pushnotificationprimer.PushNotificationPermissionRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PushNotificationPermissionRepositoryDefinition : Function2<Scope, DefinitionParameters, IPushNotificationPermissionRepository> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): IPushNotificationPermissionRepository {
        // Uses the same _user_pref qualifier as FirebaseABTestingDefinition, so both resolve the
        // same binding; changing the string here points this repository at a different store or
        // none.
        val preferences = scope.get<SharedPreferences>(qualifier = named("_user_pref"))

        return PushNotificationPermissionRepository(preferences)
    }
}
