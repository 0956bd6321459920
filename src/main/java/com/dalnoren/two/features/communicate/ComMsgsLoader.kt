/*
 * Fetches the communication message models on each load call and stores them in Cache as an array.
 * If the request fails, it logs a warning under the RemoteConfig tag.
 */
package com.dalnoren.two.features.communicate

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.utils.Cache
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject

object ComMsgsLoader : KoinComponent {
    private val fundaService by inject<FundaService>()
    private val appRxSchedulers by inject<AppRxSchedulers>()

    private const val TAG = "RemoteConfig"

    /**
     * The Disposable returned by subscribeBy is discarded, hence the CheckResult suppression;
     * nothing can cancel the request, so it runs until it succeeds or fails.
     */
    @SuppressLint("CheckResult")
    fun load(application: Application) {
        fundaService.getComMsgModel()
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
            .subscribeBy(onSuccess = { comMsgModels ->
                Cache.storeCommMessages(application, comMsgModels.toTypedArray())
            }, onError = { error ->
                Log.w(TAG, "Loading communication messages failed", error)
            })
    }
}
