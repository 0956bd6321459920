/*
 * Persists AppAuth state: each read parses the stored JSON afresh, and each update writes the
 * whole state back.
 */
package com.dalnoren.two.auth

import android.content.SharedPreferences

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration

import org.json.JSONException

/**
 * Keeps AppAuth's AuthState in the given preferences, as JSON. Without a stored state a fresh one
 * is built on the given service configuration.
 */
class AuthStateManager(
    private val sharedPreferences: SharedPreferences,
    private val configuration: AuthorizationServiceConfiguration
) {

    fun getCurrentState(): AuthState {
        // A missing or unreadable stored string yields a fresh state on the configuration and
        // leaves the stored entry as it is.
        val stored = sharedPreferences.getString(KEY_AUTH_STATE, null) ?: return AuthState(configuration)
        return try {
            AuthState.jsonDeserialize(stored)
        } catch (e: JSONException) {
            AuthState(configuration)
        }
    }

    /**
     * Reads the state, merges in the response or exception, then saves it; apply() updates the
     * in-memory preferences at once, so a following getCurrentState sees the change.
     */
    fun updateAfterAuthorization(response: AuthorizationResponse?, exception: AuthorizationException?): AuthState {
        val state = getCurrentState()
        state.update(response, exception)
        writeState(state)
        return state
    }

    /**
     * After this, getCurrentState returns a fresh state built on the configuration.
     */
    fun clearState() {
        sharedPreferences.edit().remove(KEY_AUTH_STATE).apply()
    }

    private fun writeState(state: AuthState) {
        sharedPreferences.edit().putString(KEY_AUTH_STATE, state.jsonSerializeString()).apply()
    }

    companion object {
        private const val KEY_AUTH_STATE = "_auth_state"
    }
}
