/*
 * Gson-mapped profile holding identity claims, OAuth-style tokens and search parameters, with JSON
 * keys ranging from short names like sub to full claim URIs.
 */
package com.dalnoren.two.model.cache

import com.dalnoren.two.features.serioussearcher.SeriousSearcherParameters
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Every parameter has a default, so the JVM class gets a no-arg constructor for Gson;
 * anonymousUserId then gets a fresh random UUID unless the JSON supplies one.
 */
data class UserProfile(

        @SerializedName("sub")
        var userId: String? = null,

        @SerializedName("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier")
        var nameIdentifier: String? = null,

        @SerializedName("funda_persistent_login_requested")
        var persistentLoginRequested: String? = null,

        @SerializedName("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/name")
        var name: String? = null,

        @SerializedName("funda_user_type")
        var fundaUserType: String? = null,

        @SerializedName("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/emailaddress")
        var emailaddress: String? = null,

        var seriousSearcherParameters: SeriousSearcherParameters = SeriousSearcherParameters(),
        var anonymousUserId: String = UUID.randomUUID().toString(),
        @SerializedName("access_token")
        var accessToken: String? = null,
        @SerializedName("refresh_token")
        var refreshToken: String? = null,
        @SerializedName("id_token")
        var id_token: String? = null
)
