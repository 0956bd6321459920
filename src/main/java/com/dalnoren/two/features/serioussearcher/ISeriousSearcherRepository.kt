/*
 * Declares the contract for fetching serious-searcher parameters asynchronously and for reading
 * and storing the last fetch time.
 */
package com.dalnoren.two.features.serioussearcher

import io.reactivex.disposables.Disposable

interface ISeriousSearcherRepository {

    fun fetchSeriousSearcher(reqUrl: String, callback: SeriousSearcherReceivedCallBack): Disposable

    fun getPreviousSeriousnessFetchTime(): Long

    fun storeSeriousnessFetchTime(timeStamp: Long)
}
