/*
 * Receives the redirect after the browser step and hands its URI to AppAuth's
 * AuthorizationManagementActivity, which pairs it with the pending request and delivers the
 * result. With STATE_LESS false, both the logout redirect and the login redirect are forwarded,
 * and this activity finishes at once.
 */
package com.dalnoren.two.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.dalnoren.two.view.home.HomeActivity

import net.openid.appauth.AuthorizationManagementActivity

class RedirectUriReceiverActivity : Activity() {

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)

        val data = intent?.data?.toString()
        // The whole URI string must equal REDIRECT_LOGOUT_URI. Any other redirect is handled as a
        // login response, including one that differs only by an added query parameter.
        if (data == AuthConstants.getEnv().REDIRECT_LOGOUT_URI) {
            startActivity(
                AuthorizationManagementActivity.createResponseHandlingIntent(
                    this,
                    intent.data
                )
            )
            finish()
        } else {
            // In stateless mode it waits for the result to decide whether login restarts; 999 is
            // matched in onActivityResult. AppAuth keeps the request state in its management
            // activity and has no stateless mode.
            if (STATE_LESS) {
                startActivityForResult(
                    AuthorizationManagementActivity.createResponseHandlingIntent(
                        this,
                        intent.data
                    ), 999
                )
            } else {
                startActivity(AuthorizationManagementActivity.createResponseHandlingIntent(this, intent.data))
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        super.onActivityResult(requestCode, resultCode, data)
        // The login restarts only for request 999 with a result carrying the NO_STATE extra; every
        // other result just finishes.
        if (requestCode == 999 && data.hasExtra("NO_STATE")) {
            HomeActivity.startWithLoginFlow(this)
        }
        finish()
    }

    private companion object {
        const val STATE_LESS = false
    }
}
