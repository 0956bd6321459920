/*
 * Collects RxJava disposables in one CompositeDisposable so they can all be disposed with a single
 * call.
 */
package com.dalnoren.two.api

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableManager : IDisposableManager {
    private val compositeDisposable = CompositeDisposable()

    override fun addDisposable(disposable: Disposable?) {
        // Null disposables are silently ignored.
        disposable?.let { compositeDisposable.add(it) }
    }

    override fun clearDisposables() {
        compositeDisposable.clear()
    }
}
