/*
 * Result of a login check: exactly one method is called with the user's state.
 */
package com.dalnoren.two.utils.mijnfunda

interface LoginUserCallback {
    fun isLoggedIn()
    fun isLoggedOut()
}
