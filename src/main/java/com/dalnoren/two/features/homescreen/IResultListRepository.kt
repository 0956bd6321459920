/*
 * Starts fetching a result list for a ready-built URL and reports through the callback; the
 * returned Disposable lets the caller cancel it.
 */
package com.dalnoren.two.features.homescreen

import io.reactivex.disposables.Disposable

interface IResultListRepository {
    fun getResultList(reqUrl: String, callback: ResultListRepositoryCallBack): Disposable
}
