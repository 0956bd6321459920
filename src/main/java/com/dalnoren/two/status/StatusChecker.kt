/*
 * Fetches the service status on the io scheduler, maps it with StatusMapper, and stores it in
 * lastKnownStatus. It then passes the stored status to a listener on the main thread. Koin injects
 * the service and the schedulers lazily, on first use.
 */
package com.dalnoren.two.status

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.mapper.shared.StatusMapper
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.viewmodel.StatusViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent
import org.koin.core.inject

object StatusChecker : KoinComponent {

    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()

    /**
     * Holds a default StatusViewModel until the first successful check, and only a success
     * replaces it. Errors are swallowed, so after a failure the listener is not called and the
     * previous value stays.
     */
    var lastKnownStatus = StatusViewModel()


    // The result is delivered on the main thread after a short delay
    fun checkStatus(healthStatusListener: IHealthStatusListener) : Disposable =
        fundaService.getStatusModel()
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
            .delay(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { },
                onSuccess= {
                    val statusModel = StatusMapper.map(it)
                    lastKnownStatus = statusModel
                    healthStatusListener.onStatusUpdate(lastKnownStatus )
                }
            )
}
