package com.dalnoren.two.api.breadcrumb

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.exceptions.CompositeException

/**
 * Transformers for use with compose(), mainly from Java, where the dropBreadcrumb() extensions are
 * awkward to call. Each one records where the chain was assembled: the BreadcrumbException is
 * created when compose() applies the transformer, so its stack trace points at the caller. Errors
 * then arrive as a CompositeException with the original error first and the breadcrumb second.
 * Values and completion pass through unchanged.
 */
object DropBreadcrumb {

    class DropBreadcrumbSingle<T> : SingleTransformer<T, T> {
        override fun apply(upstream: Single<T>): SingleSource<T> {
            val breadcrumbException = BreadcrumbException()

            return upstream.onErrorResumeNext { error: Throwable ->
                Single.error(CompositeException(error, breadcrumbException))
            }
        }
    }

    class DropBreadcrumbObservable<T> : ObservableTransformer<T, T> {
        override fun apply(upstream: Observable<T>): ObservableSource<T> {
            val breadcrumbException = BreadcrumbException()

            return upstream.onErrorResumeNext { error: Throwable ->
                Observable.error(CompositeException(error, breadcrumbException))
            }
        }
    }

    class DropBreadcrumbCompletable : CompletableTransformer {
        override fun apply(upstream: Completable): CompletableSource {
            val breadcrumbException = BreadcrumbException()

            return upstream.onErrorResumeNext { error: Throwable ->
                Completable.error(CompositeException(error, breadcrumbException))
            }
        }
    }
}
