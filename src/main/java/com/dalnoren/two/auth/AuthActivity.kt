package com.dalnoren.two.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.utils.mijnfunda.LOGIN_FLOW_REQUEST_CODE
import com.dalnoren.two.utils.mijnfunda.LoginFlowRequestCode
import com.dalnoren.two.utils.mijnfunda.ProfileManager

import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest

import org.koin.android.ext.android.inject

/**
 * Runs the OpenID login flow (or ends the session) in the browser and hands the result back to the
 * caller under the request code it was started with. A login also broadcasts "_login_success_" with
 * that code, a cancelled one "_login_cancelled_".
 */
class AuthActivity : Activity(), AuthorizationResponseCallback {

    private val openIDRepository: IOpenIDRepository by inject()
    private val userProfileRepository: IUserProfileRepository by inject()
    private val profileManager: ProfileManager by inject()
    private val authorizationService: AuthorizationService by inject()

    private val loginFlowRequestCode: Int
        get() = intent.getIntExtra(LOGIN_FLOW_REQUEST_CODE, LoginFlowRequestCode.DEFAULT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a re-creation the browser flow is already running; its result still comes here.
        if (savedInstanceState != null) {
            return
        }
        if (intent.getBooleanExtra(EXTRA_END_SESSION, false)) {
            startEndSession()
        } else {
            val authorizationIntent = openIDRepository.authorize()
            if (authorizationIntent == null) {
                onFailedToLogin()
            } else {
                startActivityForResult(authorizationIntent, REQUEST_AUTHORIZATION)
            }
        }
    }

    private fun startEndSession() {
        val configuration = AuthorizationServiceConfiguration(
            Uri.parse(AuthConstants.env.AUTHORIZATION_ENDPOINT_URI),
            Uri.parse(AuthConstants.env.TOKEN_ENDPOINT_URI),
            null,
            Uri.parse(AuthConstants.env.END_SESSION_ENDPOINT_URI)
        )
        val endSessionRequest = EndSessionRequest.Builder(configuration)
            .setIdTokenHint(userProfileRepository.getUserProfile().id_token)
            .setPostLogoutRedirectUri(Uri.parse(AuthConstants.env.REDIRECT_LOGOUT_URI))
            .build()
        startActivityForResult(authorizationService.getEndSessionRequestIntent(endSessionRequest), REQUEST_END_SESSION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_AUTHORIZATION -> AuthorizationResponseHandler(openIDRepository, userProfileRepository, profileManager)
                .onAuthorizationResponseReceived(resultCode, data, this)
            REQUEST_END_SESSION -> finishWithResult(RESULT_OK)
        }
    }

    override fun onLoggedIn() {
        sendBroadcast(Intent("_login_success_").setPackage(packageName).putExtra(LOGIN_FLOW_REQUEST_CODE, loginFlowRequestCode))
        finishWithResult(RESULT_OK)
    }

    override fun onCancelLoginRequest() {
        sendBroadcast(Intent("_login_cancelled_").setPackage(packageName).putExtra(LOGIN_FLOW_REQUEST_CODE, loginFlowRequestCode))
        finishWithResult(RESULT_CANCELED)
    }

    override fun onFailedToLogin() {
        finishWithResult(RESULT_CANCELED)
    }

    override fun onNetworkError() {
        finishWithResult(RESULT_CANCELED)
    }

    /** The user-info callbacks arrive on the io thread. */
    private fun finishWithResult(resultCode: Int) {
        runOnUiThread {
            setResult(resultCode, Intent().putExtra(LOGIN_FLOW_REQUEST_CODE, loginFlowRequestCode))
            finish()
        }
    }

    companion object {
        private const val EXTRA_END_SESSION = "end_session"
        private const val REQUEST_AUTHORIZATION = 100
        private const val REQUEST_END_SESSION = 101

        /**
         * Starts the login flow. From an activity the result comes back to its onActivityResult
         * under requestCode.
         */
        fun initLoginFlow(context: Context, requestCode: Int) {
            start(context, Intent(context, AuthActivity::class.java).putExtra(LOGIN_FLOW_REQUEST_CODE, requestCode), requestCode)
        }

        /**
         * Ends the session at the sign-in server. From an activity the result comes back to its
         * onActivityResult under requestCode.
         */
        fun startEndSessionIntent(context: Context, requestCode: Int) {
            start(context, Intent(context, AuthActivity::class.java)
                .putExtra(LOGIN_FLOW_REQUEST_CODE, requestCode)
                .putExtra(EXTRA_END_SESSION, true), requestCode)
        }

        private fun start(context: Context, intent: Intent, requestCode: Int) {
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
