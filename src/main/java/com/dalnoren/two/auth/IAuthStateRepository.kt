/*
 * Declares a single operation that clears the stored authorization state.
 */
package com.dalnoren.two.auth

interface IAuthStateRepository {
    fun clearAuthState()
}
