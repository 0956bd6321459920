/*
 * Implements the login steps with AppAuth, taking the service configuration from
 * AuthStateManager's current state. The result intent is parsed with AppAuth's fromIntent helpers.
 * The code is exchanged for tokens with HTTP Basic client authentication, and the tokens are
 * written into the user profile. Results come back only through TokenResponseCallback.
 */
package com.dalnoren.two.auth

import android.content.Intent
import android.net.Uri

import com.dalnoren.two.features.mijnfunda.IUserProfileRepository

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.ResponseTypeValues

class OpenIDRepository(
    private val authorizationService: AuthorizationService,
    private val authStateManager: AuthStateManager,
    private val userProfileRepository: IUserProfileRepository
) : IOpenIDRepository {

    /**
     * Built once per repository; every token request sends the client id and this secret as HTTP
     * Basic authentication.
     */
    private val clientAuthentication = ClientSecretBasic(AuthConstants.getEnv().CLIENT_SECRET)

    override fun authorize(): Intent? {
        // Returns null when the current state has no service configuration, so the caller must
        // cope with a missing login intent.
        val config = authStateManager.getCurrentState().authorizationServiceConfiguration
        config?.let {
            // The prompt value login asks the server to show its login screen even when a session
            // already exists.
            val authRequestBuilder = AuthorizationRequest.Builder(
                it,
                AuthConstants.getEnv().CLIENT_ID,
                ResponseTypeValues.CODE,
                Uri.parse(AuthConstants.getEnv().REDIRECT_URI)
            )
                .setPrompt("login")
                .setScope(AuthConstants.getEnv().AUTHORIZATION_SCOPE)

            val authRequest = authRequestBuilder.build()

            return authorizationService.getAuthorizationRequestIntent(authRequest)
        }

        return null
    }

    override fun getAuthorizationExceptionFromIntent(data: Intent): AuthorizationException? {
        return AuthorizationException.fromIntent(data)
    }

    override fun getAuthorizationResponseFromIntent(data: Intent): AuthorizationResponse? {
        return AuthorizationResponse.fromIntent(data)
    }

    override fun performTokenRequest(authorizationResponse: AuthorizationResponse, tokenResponseCallback: TokenResponseCallback) {
        val tokenRequest = authorizationResponse.createTokenExchangeRequest()
        // Success needs both an access and a refresh token, so a response without a refresh token
        // counts as failure; the id token may be null and is stored as it comes.
        authorizationService.performTokenRequest(tokenRequest, clientAuthentication) { tokenResponse, tokenException ->
            if (tokenResponse != null && tokenException == null && tokenResponse.accessToken != null && tokenResponse.refreshToken != null) {
                // The profile is stored before onTokenReceived, so whatever runs from that
                // callback finds the new tokens in the stored profile.
                userProfileRepository.getUserProfile().apply {
                    accessToken = tokenResponse.accessToken
                    refreshToken = tokenResponse.refreshToken
                    id_token = tokenResponse.idToken
                    userProfileRepository.storeUserProfile(this)
                    tokenResponseCallback.onTokenReceived()
                }
            }
            else {
                tokenResponseCallback.onFailedToReceiveToken()
            }
        }
    }

    override fun storeAuthorizationState(authorizationResponse: AuthorizationResponse?, authorizationException: AuthorizationException?) {
        if (authorizationResponse == null) {
            return
        }

        if (authorizationException != null) {
            return
        }

        // A response without an authorization code leaves the stored state unchanged.
        if (authorizationResponse.authorizationCode == null) {
            return
        }

        authStateManager.updateAfterAuthorization(authorizationResponse, authorizationException)
    }
}
