/*
 * Caches the remote configuration as JSON in SharedPreferences under one key. A fetch runs the
 * service call on the io scheduler and handles the result on main, where Gson serializes it into
 * that key. Reads deserialize the stored string and return null until a fetch has succeeded once.
 */
package com.dalnoren.two.features.remoteconfiguration

import android.content.SharedPreferences
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.model.AppRxSchedulers
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class RemoteConfigurationRepository(private val fundaService: FundaService,
                                    private val appRxSchedulers: AppRxSchedulers,
                                    private val sharedPreferences: SharedPreferences,
                                    private val gson: Gson) : IRemoteConfigurationRepository {

    override fun getRemoteConfiguration(): RemoteConfiguration? =
        sharedPreferences.getString(REMOTE_CONFIGURATION_KEY, null)?.let {
            gson.fromJson(it, RemoteConfiguration::class.java)
        }

    /**
     * Callers must keep or dispose the returned Disposable. Failures are swallowed, so reads keep
     * returning the last stored value.
     */
    override fun fetchAndStoreRemoteConfiguration(): Disposable =
        fundaService.getRemoteConfiguration()
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
            .subscribeBy(onError = { /* the previously stored configuration stays in place */ }) {
                storeRemoteConfiguration(it)
            }

    private fun storeRemoteConfiguration(remoteConfiguration: RemoteConfiguration) {
        with(sharedPreferences.edit()) {
            putString(REMOTE_CONFIGURATION_KEY, gson.toJson(remoteConfiguration))
            // apply writes to disk asynchronously, but later getString calls already see the new
            // value in memory.
            apply()
        }
    }

    companion object {

        const val REMOTE_CONFIGURATION_KEY = "remote_configuration"
    }
}
