/*
 * Runs as a WorkManager job that sends a delete request to the url given in its input data, and
 * turns the outcome into a work result. createWork reads the url and fails at once when it is
 * blank. Otherwise a successful HTTP status gives success and any other status gives failure. Only
 * a thrown error is logged and passed to retryOrFail, so that the job can be rescheduled.
 */
package com.dalnoren.two.features.firebase

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.utils.FundaErrorLogger
import com.dalnoren.two.utils.FundaTextUtils
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.inject

class DeleteFireBaseTokenWorker(context: Context, private val workerParams: WorkerParameters) :
    RxWorker(context, workerParams),
    KoinComponent {

    private val totalRetryCount: Int = 5
    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()

    /**
     * runAttemptCount starts at 0, so attempts 0 to 5 ask for a retry and the seventh attempt
     * (count 6) gives up with failure.
     */
    private fun retryOrFail(): Result {
        return if (runAttemptCount <= totalRetryCount) {
            Result.retry()
        } else {
            Result.failure()
        }
    }

    override fun createWork(): Single<Result> {
        val requestUrl = workerParams.inputData.getString(DELETE_URL)

        return when {

            FundaTextUtils.isNullOrEmptyOrWhitespace(requestUrl) -> {
                Single.just(Result.failure())
            }
            else -> {
                // The blank check above ensures the url is non-null at this point.
                fundaService.deleteDefault(requestUrl!!)
                    .subscribeOn(appRxSchedulers.io)
                    .observeOn(appRxSchedulers.main)
                    .map { response ->
                        when {
                            response.isSuccessful -> Result.success()
                            else -> Result.failure()
                        }
                    }.doOnError {
                        FundaErrorLogger.logNonFatalException(it, "Request url : $requestUrl")
                    }.onErrorReturn {
                        retryOrFail()
                    }
            }
        }
    }

    companion object {
        const val TAG = "DeleteFireBaseTokenWorker"

        /***
         *  Input data key holding the url of the delete request
         */
        const val DELETE_URL = "delete_url"
    }
}
