/*
 * Clears the stored sign-in state by forwarding to AuthStateManager.
 */
package com.dalnoren.two.auth

class AuthStateRepository(private val authStateManager: AuthStateManager) : IAuthStateRepository {
    override fun clearAuthState() {
        authStateManager.clearState()
    }
}
