/*
 * Contract for login-state queries and for the side effects of signing in and out, implemented by
 * FundaProfileManager.
 */
package com.dalnoren.two.utils.mijnfunda

interface ProfileManager {
    fun isLoggedIn(): Boolean
    fun getLoggedInUserDetails(callback: LoginUserCallback)
    fun trackSignInToSegment()
    fun userLoggedInWithCorrectScope(): Boolean
    fun handleLoginError()
    fun handleLoginSuccess()
}
