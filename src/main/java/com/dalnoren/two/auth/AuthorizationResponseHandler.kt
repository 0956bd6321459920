/*
 * Turns the result of the browser login step into a logged-in session through a chain of checks
 * and callbacks. A cancelled result, a missing intent, a missing response or an error each end at
 * once on the caller's callback. Otherwise the state is stored and the code is exchanged for
 * tokens. Only after the tokens arrive is the user info fetched, and the caller then hears logged
 * in, failure or network error.
 */
package com.dalnoren.two.auth

import android.app.Activity
import android.content.Intent

import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.features.mijnfunda.UserInfoCallback
import com.dalnoren.two.utils.mijnfunda.ProfileManager

class AuthorizationResponseHandler(
    private val openIDRepository: IOpenIDRepository,
    private val userProfileRepository: IUserProfileRepository,
    private val profileManager: ProfileManager
) {

    /**
     * resultCode is checked before data, so a cancelled result reports cancel even when an intent
     * came back with it.
     */
    fun onAuthorizationResponseReceived(resultCode: Int, data: Intent?, callback: AuthorizationResponseCallback) {
        // The user cancelled the login flow.
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancelLoginRequest()
            return
        }

        if (data == null) {
            callback.onFailedToLogin()
            return
        }

        // Read the authorization result from the returned intent.
        val authorizationResponse = openIDRepository.getAuthorizationResponseFromIntent(data)
        val authorizationException = openIDRepository.getAuthorizationExceptionFromIntent(data)

        // Tried to log in, but something went wrong.
        if (authorizationResponse == null) {
            callback.onFailedToLogin()
            return
        }

        // Tried to log in, but something went wrong.
        if (authorizationException != null) {
            callback.onFailedToLogin()
            return
        }

        // Only reached with a non-null response and a null exception, so the exception passed here
        // is always null.
        openIDRepository.storeAuthorizationState(authorizationResponse, authorizationException)
        // Exchange the authorization code for an access token.
        openIDRepository.performTokenRequest(authorizationResponse, object: TokenResponseCallback {
            override fun onFailedToReceiveToken() {
                callback.onFailedToLogin()
            }

            override fun onTokenReceived() {
                userProfileRepository.getUserInfo(object : UserInfoCallback {
                    // ProfileManager is updated before the caller is told of the login, so the
                    // caller sees the finished profile state.
                    override fun onUserInfoReceived() {
                        profileManager.handleLoginSuccess()
                        profileManager.trackSignInToSegment()
                        callback.onLoggedIn()
                    }

                    override fun onFailedToReceiveUserInfo() {
                        profileManager.handleLoginError()
                        callback.onFailedToLogin()
                    }

                    // A network error skips handleLoginError and reaches the caller as its own
                    // outcome rather than as a failed login.
                    override fun onNetworkError() {
                        callback.onNetworkError()
                    }
                })
            }
        })
    }
}
