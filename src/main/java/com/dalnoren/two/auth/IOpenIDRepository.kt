/*
 * Wraps the AppAuth steps of a login behind an interface: building the login intent, reading the
 * response and the error out of the result intent, exchanging the code for tokens and keeping the
 * authorization state.
 */
package com.dalnoren.two.auth

import android.content.Intent

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

interface IOpenIDRepository {
    fun authorize(): Intent?
    fun getAuthorizationExceptionFromIntent(data: Intent): AuthorizationException?
    fun getAuthorizationResponseFromIntent(data: Intent): AuthorizationResponse?
    fun performTokenRequest(authorizationResponse: AuthorizationResponse, tokenResponseCallback: TokenResponseCallback)
    fun storeAuthorizationState(authorizationResponse: AuthorizationResponse?,
                                       authorizationException: AuthorizationException?)
}
