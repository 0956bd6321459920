/*
 * Contract for reading the cached remote configuration and refreshing it in the background.
 */
package com.dalnoren.two.features.remoteconfiguration

import io.reactivex.disposables.Disposable

interface IRemoteConfigurationRepository {
    fun getRemoteConfiguration(): RemoteConfiguration?
    fun fetchAndStoreRemoteConfiguration(): Disposable
}
