package com.dalnoren.two.auth

import com.dalnoren.two.model.cache.Environment

/**
 * The sign-in (OpenID Connect) settings of the current Environment. The account server is reached
 * at the address given by the system property "api.server" (https://127.0.0.1:8080 when unset),
 * under the environment's accounts prefix.
 */
object AuthConstants {

    class AuthEnvironment(private val environment: Environment) {
        val CLIENT_ID = "android-app"
        val CLIENT_SECRET = "android-app-secret"
        val REDIRECT_URI = "com.dalnoren.two:/oauth2redirect"
        val REDIRECT_LOGOUT_URI = "com.dalnoren.two:/oauth2logout"
        val AUTHORIZATION_SCOPE = "openid profile email offline_access funda_api"
        val AUTHORIZATION_ENDPOINT_URI get() = accountsUrlPrefix() + "connect/authorize"
        val TOKEN_ENDPOINT_URI get() = accountsUrlPrefix() + "connect/token"
        val USER_INFO_ENDPOINT_URI get() = accountsUrlPrefix() + "connect/userinfo"
        val END_SESSION_ENDPOINT_URI get() = accountsUrlPrefix() + "connect/endsession"
        val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"

        /** The accounts prefix sits beside the client-token endpoint ".../accounts/connect/token". */
        private fun accountsUrlPrefix() = environment.accountsAPIUrlPrefix.removeSuffix("connect/token")
    }

    @get:JvmName("currentEnv")
    var env: AuthEnvironment = AuthEnvironment(Environment.curEnvironment)
        private set

    fun getEnv(): AuthEnvironment = env

    fun setEnvironment(environment: Environment) {
        env = AuthEnvironment(environment)
    }
}
