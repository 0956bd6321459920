/*
 * Extensions on RxJava sources that create a BreadcrumbException when the chain is assembled and,
 * if the source later fails, throw the error together with that breadcrumb in a
 * CompositeException. A Throwable records its stack trace when it is constructed, so the
 * breadcrumb keeps the call site that built the chain, which an error arriving on another thread
 * would not show. The breadcrumbSubscribe variants then subscribe with the given callbacks. The
 * dropBreadcrumb variants return the wrapped source for further chaining.
 */
package com.dalnoren.two.api.breadcrumb

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

fun Completable.breadcrumbSubscribe(onComplete: Action, onError: Consumer<Throwable>): Disposable {
    // Built here, not inside the resume function, so its trace points at the caller of
    // breadcrumbSubscribe rather than at the thread where the error arrives.
    val breadcrumbException = BreadcrumbException()

    return onErrorResumeNext {
        // Throwing from the resume function makes the operator report an error downstream instead
        // of resuming, so the source error and the breadcrumb reach onError together.
        throw CompositeException(it, breadcrumbException)
    }.subscribe(onComplete, onError)
}

fun Completable.breadcrumbSubscribe(onComplete: () -> Unit, onError: (Throwable) -> Unit): Disposable {
    val breadcrumbException = BreadcrumbException()

    return onErrorResumeNext {
        // The Kotlin lambdas are wrapped so they match the Action and Consumer parameters of
        // subscribe.
        throw CompositeException(it, breadcrumbException)
    }.subscribe({ onComplete() }, { onError(it) })
}

fun <T> Maybe<T>.breadcrumbSubscribe(onSuccess: Consumer<T>, onError: Consumer<Throwable>): Disposable {
    val breadcrumbException = BreadcrumbException()

    return onErrorResumeNext { error: Throwable ->
        throw CompositeException(error, breadcrumbException)
    }.subscribe(onSuccess, onError)
}

fun <T> Observable<T>.breadcrumbSubscribe(onSuccess: Consumer<T>, onError: Consumer<Throwable>): Disposable {
    val breadcrumbException = BreadcrumbException()

    return onErrorResumeNext { error: Throwable ->
        throw CompositeException(error, breadcrumbException)
    }.subscribe(onSuccess, onError)
}

fun <T> Single<T>.breadcrumbSubscribe(onSuccess: Consumer<T>, onError: Consumer<Throwable>): Disposable {
    val breadcrumbException = BreadcrumbException()

    return onErrorResumeNext {
        throw CompositeException(it, breadcrumbException)
    }.subscribe(onSuccess, onError)
}

fun Completable.dropBreadcrumb(): Completable {
    // Only errors from upstream of this call are wrapped; operators added after dropBreadcrumb
    // fail without the breadcrumb.
    val breadcrumbException = BreadcrumbException()

    return onErrorResumeNext {
        throw CompositeException(it, breadcrumbException)
    }
}

fun <T> Maybe<T>.dropBreadcrumb(): Maybe<T> {
    val breadcrumbException = BreadcrumbException()

    return onErrorResumeNext { error: Throwable ->
        throw CompositeException(error, breadcrumbException)
    }
}

fun <T> Single<T>.dropBreadcrumb(): Single<T> {
    val breadcrumbException = BreadcrumbException()

    return onErrorResumeNext {
        throw CompositeException(it, breadcrumbException)
    }
}
