/*
 * Keeps the push notification token in shared preferences and uses it for two server calls.
 * Deleting is queued as a unique WorkManager job that runs DeleteFireBaseTokenWorker with a url
 * built from the stored token. storeFireBaseTokenOnDisk must therefore have run first for that url
 * to carry a token. Updating sends the stored token at once through an Rx call whose result is
 * only logged, unless the A/B testing flag turns it off.
 */
package com.dalnoren.two.features.firebase

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dalnoren.two.abtesting.FirebaseABTestingInterface
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.features.pushnotification.DeviceTokenModel
import com.dalnoren.two.mapper.shared.UrlMapper
import com.dalnoren.two.model.AppRxSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.TimeUnit

class FireBaseTokenRepository(
    private val sharedPreferences: SharedPreferences,
    private val workManager: WorkManager
) : KoinComponent, IFireBaseTokenRepository {

    private val tag = FireBaseTokenRepository::class.java.simpleName
    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()
    private val tokenRepository: IFireBaseTokenRepository by inject()
    private val fundaABTesting: FirebaseABTestingInterface by inject()

    /***
     * Build the delete url for the token stored on disk.
     */
    private fun mapDeleteUrl(): String {
        // The token is read when the work is queued, so a later change on disk does not alter a
        // job that is already queued. With no stored token, the url ends in a bare slash.
        return UrlMapper.getDeleteUserDataPushTokenUrl() + "/" + getFireBaseTokenFromDisk()
    }

    /***
     * Push a background work for execute
     * the delete request for firebase token from user data db
     */
    override fun deleteDeviceTokenWork() {
        // Attempts that ask for a retry wait about 10 s, then 20 s, then 40 s, and so on, doubling
        // each time.
        val backgroundWorkerRequestBuilder =
            OneTimeWorkRequestBuilder<DeleteFireBaseTokenWorker>()
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10L,
                    TimeUnit.SECONDS
                )

        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val inputData = Data.Builder()
            .putString(DeleteFireBaseTokenWorker.DELETE_URL, mapDeleteUrl())
            .build()

        val putSearchProfileRequestBuilder = backgroundWorkerRequestBuilder
            .setInputData(inputData)
            .setConstraints(constraints)
            .addTag(DeleteFireBaseTokenWorker.TAG)

        // REPLACE cancels any queued or running delete job with the same name, so only the newest
        // url is sent.
        workManager.beginUniqueWork(
            DeleteFireBaseTokenWorker.TAG,
            ExistingWorkPolicy.REPLACE, putSearchProfileRequestBuilder.build()
        )
            .enqueue()

    }

    /***
     * Get latest firebase device token from disk
     */
    override fun getFireBaseTokenFromDisk(): String {
        // Returns an empty string when the key is absent, never null.
        return sharedPreferences.getString("push_notification_token", "") ?: ""
    }

    /***
     * Store token on disk for future api calls
     */
    override fun storeFireBaseTokenOnDisk(token: String) {
        sharedPreferences.edit().putString("push_notification_token", token)
            .apply()
    }

    /***
     *  Update the  push notification token to user db
     */
    @SuppressLint("CheckResult")
    override fun updateDeviceToken() {

        if(fundaABTesting.isOldSaveSearchFlowDisabled()) {
            return
        }

        // The token comes from the injected repository, not from this instance.
        val deviceToken = DeviceTokenModel(tokenRepository.getFireBaseTokenFromDisk())

        fundaService.putPushNotificationDeviceToken(deviceToken)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
            .subscribe({
                Log.i(tag, "Response code :" + it.code())
            }, {
                Log.e(tag, "error", it)
            })
    }
}
