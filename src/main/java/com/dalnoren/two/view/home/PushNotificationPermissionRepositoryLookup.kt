/*
 * Acts as a deferred provider for IPushNotificationPermissionRepository: invoking it asks the Koin
 * root scope for that type, passing on the optional qualifier and parameters given at
 * construction.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.features.pushnotificationprimer.IPushNotificationPermissionRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PushNotificationPermissionRepositoryLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    override fun invoke(): Any {
        // Each call performs a fresh lookup, and whether the instance is shared follows the
        // registered definition.
        return callbacks.getKoin()._scopeRegistry.rootScope.get<IPushNotificationPermissionRepository>(
            IPushNotificationPermissionRepository::class,
            qualifier,
            parameters
        )
    }
}
