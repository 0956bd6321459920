package com.dalnoren.two.api

import io.reactivex.disposables.Disposable

/**
 * Collects subscriptions so that clearDisposables can release them together; addDisposable accepts
 * null.
 */
interface IDisposableManager {
    /**
     * Adds the disposable to the managed disposables
     *
     * @param disposable the disposable to add
     */
    fun addDisposable(disposable: Disposable?)

    /**
     * Clears all disposables
     */
    fun clearDisposables()
}
