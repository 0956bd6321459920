/*
 * An OkHttp interceptor that first refreshes the stored API token when it is missing, not a
 * readable JWT, or expired, unless the request URL contains the accounts API prefix. It then sends
 * the request with consent, language, accept, bearer-token and, if known, user-id headers. A
 * PrivacyPolicyUrl header on the response is handed to the privacy policy listener on the main
 * thread. The repositories come from Koin on first use, while the listener is fixed when the
 * interceptor is built.
 */
package com.dalnoren.two.api.interceptors

import android.os.Handler
import android.os.Looper
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.dalnoren.two.api.IAPITokenRepository
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.features.privacy.PrivacyPolicyChangedListener
import com.dalnoren.two.features.privacy.PrivacyPolicyHelper
import com.dalnoren.two.model.cache.Environment
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Add shared headers to all API Requests
 */
class ApiInterceptor: Interceptor, KoinComponent {

    private val cookieConsentRepository: CookieConsentRepository by inject()
    private val apiTokenRepository: IAPITokenRepository by inject()
    private val userProfileRepository: IUserProfileRepository by inject()
    private val privacyPolicyChangedListener: PrivacyPolicyChangedListener = PrivacyPolicyHelper.instance

    private fun getNewRequestWithHeaders(request: Request): Request {

        // The token is read from storage again here, after any refresh in intercept, so a freshly
        // fetched token is the one sent.
        val newRequest = request.newBuilder()
                .addHeader("UserConsent", if (cookieConsentRepository.getCookieConsent().adsEnabled) "show_ads" else "hide_ads")
                .addHeader("Accept-Language", "nl-NL")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + apiTokenRepository.getApiTokenFromLocalStorage()?.access_token)

        // If the user profile has a user id then set it as a header
        val userId = userProfileRepository.getUserProfile().userId

        userId?.let {
            newRequest.addHeader("UserID", it)
        }

        return newRequest.build()
    }

    private fun tokenExpired(): Boolean {
        val accessToken: String? = apiTokenRepository.getApiTokenFromLocalStorage()?.access_token

        return if(accessToken.isNullOrEmpty()) {
            true
        } else {
            try {
                // A leeway of 0 seconds means a token counts as expired as soon as its exp time
                // passes. A string that is not a JWT throws DecodeException and is treated as
                // expired, which forces a refresh.
                JWT(accessToken).isExpired(0)
            } catch (e: DecodeException) {
                true
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        // Requests whose URL contains the current environment's accounts prefix never trigger a
        // refresh here, even when the token has expired.
        if (tokenExpired() && !chain.request().url.toString().contains(Environment.curEnvironment.accountsAPIUrlPrefix)) {
            apiTokenRepository.fetchAndStoreApiTokenToLocalStorage()
        }

        // addHeader appends, so any header of the same name already on the request stays alongside
        // the new one.
        val response = chain.proceed(getNewRequestWithHeaders(chain.request()))
        // A response may name a changed privacy policy; the helper shows it on the main thread.
        response.header("PrivacyPolicyUrl")?.let { url ->
            Handler(Looper.getMainLooper()).post { privacyPolicyChangedListener.onPrivacyPolicyChange(url) }
        }
        return response
    }
}
