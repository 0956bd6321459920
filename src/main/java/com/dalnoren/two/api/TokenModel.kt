/*
 * Holds an API access token with its expiry, type and scope fields.
 */
package com.dalnoren.two.api

data class TokenModel(
    val access_token: String,
    val expires_in: String,
    val token_type: String,
    val scope: String
)
