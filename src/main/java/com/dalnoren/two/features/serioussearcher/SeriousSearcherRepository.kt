/*
 * Fetches serious-searcher parameters over the network and keeps the last fetch time in shared
 * preferences. The request runs on the I/O scheduler and reports to the callback on the main
 * scheduler. Errors are only logged, so the callback never fires on failure.
 */
package com.dalnoren.two.features.serioussearcher

import android.content.SharedPreferences

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.utils.FundaErrorLogger

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.KoinComponent
import org.koin.core.inject

class SeriousSearcherRepository(private val sharedPreferences: SharedPreferences) :
    ISeriousSearcherRepository, KoinComponent {

    private val fundaService by inject<FundaService>()
    private val appRxSchedulers by inject<AppRxSchedulers>()

    override fun fetchSeriousSearcher(reqUrl: String, callback: SeriousSearcherReceivedCallBack):
            Disposable {

        // Callers own the returned Disposable, and disposing it stops delivery to the callback.
        return fundaService.getSeriousSearcherParameters(reqUrl)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
            .subscribeBy(
                onError = { error ->
                    FundaErrorLogger.logNonFatalException(error,
                        error.message, "Error fetching serious searcher")
                },
                onSuccess = { seriousnessParameters ->
                    callback.onModelReceived(seriousnessParameters)
                }
            )
    }

    override fun getPreviousSeriousnessFetchTime(): Long {
        // Returns 0 when nothing is stored, so the first elapsed-time check counts from the epoch.
        return sharedPreferences.getLong("seriousness_request_timestamp", 0L)
    }

    override fun storeSeriousnessFetchTime(timeStamp: Long) {
        sharedPreferences.edit().putLong("seriousness_request_timestamp",
            timeStamp).apply()
    }
}
