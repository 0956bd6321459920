/*
 * Outcomes of a user info request: received, failed, or network error.
 */
package com.dalnoren.two.features.mijnfunda

interface UserInfoCallback {
    fun onUserInfoReceived()
    fun onFailedToReceiveUserInfo()
    fun onNetworkError()
}
