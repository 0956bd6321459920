package com.dalnoren.two.auth

/**
 * Exactly one of these is called for each authorization response.
 */
interface AuthorizationResponseCallback {
    fun onLoggedIn()
    fun onCancelLoginRequest()
    fun onFailedToLogin()
    fun onNetworkError()
}
