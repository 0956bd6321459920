/*
 * Gson writes the private fields under the names Token, TokenType and UserId; by default it omits
 * a null userId.
 */
package com.dalnoren.two.features.pushnotification

import com.google.gson.annotations.SerializedName

data class UserDataPushNotificationModel(
        @SerializedName("Token") private val pushToken: String?,
        @SerializedName("TokenType") private val tokenType: Int,
        @SerializedName("UserId") private val userId: String? = null
)
