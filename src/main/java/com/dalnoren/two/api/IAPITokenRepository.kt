package com.dalnoren.two.api

/**
 * Callers must handle a null token coming back from local storage.
 */
interface IAPITokenRepository {
    /**
     * Fetches and stores the latest token.
     */
    fun fetchAndStoreApiTokenToLocalStorage()

    /**
     * Should return the currently stored token from local storage
     */
    fun getApiTokenFromLocalStorage(): TokenModel?

    /**
     * Should store the token to local storage
     */
    fun storeToken(token: TokenModel)
}
