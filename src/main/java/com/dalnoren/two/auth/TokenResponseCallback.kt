/*
 * Reports whether the token exchange succeeded or failed.
 */
package com.dalnoren.two.auth

interface TokenResponseCallback {
    fun onTokenReceived()
    fun onFailedToReceiveToken()
}
