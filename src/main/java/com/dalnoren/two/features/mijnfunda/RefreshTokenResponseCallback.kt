/*
 * Outcomes of a token refresh: success, which may throw MalformedURLException, network error, or
 * failure.
 */
package com.dalnoren.two.features.mijnfunda

import java.net.MalformedURLException

interface RefreshTokenResponseCallback {
    @Throws(MalformedURLException::class)
    fun onRefreshTokenReceived()

    fun onNetworkError()

    fun onFailedToReceiveRefreshToken()
}
