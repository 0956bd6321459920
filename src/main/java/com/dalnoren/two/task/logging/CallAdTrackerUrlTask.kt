/*
 * Sends a one-off background request to an ad tracker URL and ignores the result.
 */
package com.dalnoren.two.task.logging

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.api.breadcrumb.DropBreadcrumb
import com.dalnoren.two.model.AppRxSchedulers
import io.reactivex.Completable
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent
import org.koin.core.inject

class CallAdTrackerUrlTask : KoinComponent {

    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()

    fun invokeRxTask(url: String){
        // fromAction defers getDefault until subscription, so the call runs on the io scheduler.
        // onErrorComplete discards any failure, and the subscription is not kept, so the request
        // cannot be cancelled.
        Completable.fromAction {
            fundaService.getDefault(url)
        }
            .subscribeOn(appRxSchedulers.io)
            .onErrorComplete()
            .compose(DropBreadcrumb.DropBreadcrumbCompletable())
            .subscribe()
    }
}
