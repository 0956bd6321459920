package com.dalnoren.two.features.firebase

import com.dalnoren.two.utils.FundaTextUtils

class FireBaseTokenManager(private val repository: IFireBaseTokenRepository) {

    /***
     * Delete user token from user data  db
     */
    fun deleteDeviceTokenFromUserData() = repository.deleteDeviceTokenWork()

    /***
     *  Store new device token on disk
     */
    fun storeDeviceTokenOnDisk(token: String) = repository.storeFireBaseTokenOnDisk(token)

    /***
     *  Update push notification token if is available on disk
     *
     */
    fun updatePushNotificationToken() {
        // With no stored token there is nothing to send, so skip the update call.
        if (FundaTextUtils.isNullOrEmptyOrWhitespace(repository.getFireBaseTokenFromDisk())) {
            return
        }
        repository.updateDeviceToken()
    }
}
