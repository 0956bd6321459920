/*
 * Contract for storing the push token and deleting or updating it on the server.
 */
package com.dalnoren.two.features.firebase

interface IFireBaseTokenRepository {
    fun deleteDeviceTokenWork()
    fun getFireBaseTokenFromDisk(): String
    fun storeFireBaseTokenOnDisk(token: String)
    fun updateDeviceToken()
}
