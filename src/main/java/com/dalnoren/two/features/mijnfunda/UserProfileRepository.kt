/*
 * Keeps the signed-in user's profile and tokens as one JSON string in shared preferences, and
 * refreshes them over HTTP on the io executor. getUserInfo chains two requests. It first posts the
 * stored refresh token to the token endpoint and merges the returned tokens into the stored
 * profile. Only on success does it call the user info endpoint with the new access token, then
 * merge email, user type and id. Each stage reports through a callback from the io thread: network
 * error, failure or success. Hashed email values are kept beside the profile under their own
 * preference keys.
 */
package com.dalnoren.two.features.mijnfunda

import android.content.SharedPreferences
import com.auth0.android.jwt.JWT
import com.dalnoren.two.analytics.DmpHelper
import com.dalnoren.two.auth.AuthConstants
import com.dalnoren.two.model.AppExecutors
import com.dalnoren.two.model.cache.UserProfile
import com.dalnoren.two.utils.FundaErrorLogger
import com.dalnoren.two.utils.FundaTextUtils
import com.google.gson.Gson
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import net.openid.appauth.internal.UriUtil
import okio.buffer
import okio.source

/**
 * The injected gson parses network responses, while the profile itself is written and read with a
 * fresh Gson instance each time.
 */
class UserProfileRepository(private val gson: Gson, private val executors: AppExecutors, private val sharedPreferences: SharedPreferences) : IUserProfileRepository {


    private fun fetchUserInfoWithAccessToken(userInfoCallback: UserInfoCallback) {
        // The token is read when this method is called; in getUserInfo that is right after the
        // refresh has stored the new tokens, so the fresh access token is used.
        val accessToken = getUserProfile().accessToken

        if (accessToken == null) {
            userInfoCallback.onFailedToReceiveUserInfo()
            return
        }

        var responseCode: Int? = null
        val userInfoEndpoint = URL(AuthConstants.env.USER_INFO_ENDPOINT_URI)

        executors.io.submit {
            var userInfoConnection: HttpURLConnection? = null
            try {
                userInfoConnection = userInfoEndpoint.openConnection() as HttpURLConnection
                userInfoConnection.setRequestProperty("Authorization", "Bearer $accessToken")
                userInfoConnection.connectTimeout = 15000
                userInfoConnection.readTimeout = 15000
                responseCode = userInfoConnection.responseCode

                // A 401 reports failed user info rather than a network error; other codes go on to
                // read the body, and an error status makes inputStream throw, which ends in the
                // catch as a network error.
                if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    userInfoCallback.onFailedToReceiveUserInfo()
                } else {
                    val userInfoResponse = userInfoConnection.inputStream
                    val userInfo = userInfoResponse.source().buffer().use { it.readString(Charset.forName("UTF-8")) }
                    val userProfile = gson.fromJson(userInfo, UserProfile::class.java)

                    // Gson returns null for an empty body, which counts as failure, and a profile
                    // without an email address is rejected too.
                    userProfile?.let {
                        if (userProfile.emailaddress == null) {
                            userInfoCallback.onFailedToReceiveUserInfo()
                        } else {
                            // Reloads the stored profile and overwrites only these three fields,
                            // so the tokens saved by the refresh stay in place.
                            val storedUserProfile = getUserProfile()
                            storedUserProfile.emailaddress = userProfile.emailaddress
                            storedUserProfile.fundaUserType = userProfile.fundaUserType
                            storedUserProfile.userId = userProfile.userId
                            storeUserProfile(storedUserProfile)
                            userInfoCallback.onUserInfoReceived()
                        }
                    } ?: userInfoCallback.onFailedToReceiveUserInfo()
                }
            } catch (e: Exception) {
                userInfoCallback.onNetworkError()
                FundaErrorLogger.logNonFatalException(e, e.message)
            } finally {
                userInfoConnection?.disconnect()
            }
        }
    }

    /**
     * Posts a refresh-token grant as a form-encoded body. On a 200 reply with non-blank access and
     * refresh tokens, it saves the access, refresh and id tokens into the stored profile. The
     * callback fires on the io thread.
     */
    private fun getTokenResponseModelWithRefreshToken(refreshToken: String,
                                                      refreshTokenResponseCallback: RefreshTokenResponseCallback) {

        executors.io.submit {
            var tokenConnection: HttpURLConnection? = null
            try {
                val tokenEndpoint = URL(AuthConstants.env.TOKEN_ENDPOINT_URI)
                tokenConnection = (tokenEndpoint.openConnection() as HttpURLConnection)
                tokenConnection.requestMethod = "POST"
                tokenConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                tokenConnection.setRequestProperty("Accept", "*/*")
                tokenConnection.doOutput = true

                val postParameters = mutableMapOf(
                        Pair("client_id", AuthConstants.env.CLIENT_ID),
                        Pair("client_secret", AuthConstants.env.CLIENT_SECRET),
                        Pair("grant_type", AuthConstants.env.GRANT_TYPE_REFRESH_TOKEN),
                        Pair("refresh_token", refreshToken),
                        Pair("scope", AuthConstants.env.AUTHORIZATION_SCOPE)
                )

                val postData = UriUtil.formUrlEncode(postParameters)
                tokenConnection.setRequestProperty("Content-Length", postData.length.toString())
                // The writer is closed before responseCode is read, so the whole body has been
                // sent when the reply is awaited.
                val outputStreamWriter = OutputStreamWriter(tokenConnection.outputStream)
                outputStreamWriter.write(postData)
                outputStreamWriter.flush()
                outputStreamWriter.close()
                val responseCode = tokenConnection.responseCode

                if (responseCode == 200) {
                    val tokenResponse = tokenConnection.inputStream
                    val tokenResponseJsonString = tokenResponse.source().buffer().use { it.readString(Charset.forName("UTF-8")) }
                    // The token reply is parsed straight into UserProfile, so that class's field
                    // mapping has to match the token endpoint's JSON names.
                    val tokenResponseModel = gson.fromJson(tokenResponseJsonString, UserProfile::class.java)

                    // A 200 reply missing either token, or any non-200 code, falls through to the
                    // failure callback below.
                    if (!FundaTextUtils.isNullOrEmptyOrWhitespace(tokenResponseModel.accessToken) && !FundaTextUtils.isNullOrEmptyOrWhitespace(tokenResponseModel.refreshToken)) {
                        val storedUserProfile = getUserProfile()
                        storedUserProfile.accessToken = tokenResponseModel.accessToken
                        storedUserProfile.refreshToken = tokenResponseModel.refreshToken
                        storedUserProfile.id_token = tokenResponseModel.id_token
                        storeUserProfile(storedUserProfile)
                        refreshTokenResponseCallback.onRefreshTokenReceived()
                        // Leaves the submitted lambda so the failure callback below is not also
                        // called.
                        return@submit
                    }
                }

                refreshTokenResponseCallback.onFailedToReceiveRefreshToken()

            } catch (e: Exception) {
                refreshTokenResponseCallback.onNetworkError()
                FundaErrorLogger.logNonFatalException(e, e.message)
            } finally {
                tokenConnection?.disconnect()
            }
        }
    }

    override fun storeUserProfile(userProfile: UserProfile) {
        // Serializes the whole profile under one key, so every change rewrites all of its fields;
        // apply() persists in the background.
        sharedPreferences.edit().putString("_user_pref", Gson().toJson(userProfile)).apply()
    }

    override fun getUserProfile(): UserProfile {
        val userProfile = sharedPreferences.getString("_user_pref", null)
        // With nothing stored yet, returns a new empty UserProfile instead of null, so callers
        // always get an object to read or fill.
        return if (userProfile != null) Gson().fromJson(userProfile, UserProfile::class.java) else UserProfile()
    }

    override fun hashAndStoreEmail(email: String?) {
        // Stores two derived forms of the email: a short salted hash under hashedemail and a long
        // unsalted one under hashedemail_long, each in its own edit.
        sharedPreferences.edit().putString("hashedemail", DmpHelper.getShortSaltedHashedEmail(email)).apply()
        sharedPreferences.edit().putString("hashedemail_long", DmpHelper.getLongUnsaltedHashedEmailAsSegmentUserId(email)).apply()
    }

    override val emailAsSegmentUserId: String?
        get() = sharedPreferences.getString("hashedemail", null)

    override val emailContact: String?
        get() = sharedPreferences.getString("contact_hashedemail", null)

    override val hashedMail: String?
        get() = sharedPreferences.getString("hashedemail_long", null)

    override fun getJWTToken(): JWT? {
        val id_token = getUserProfile().id_token
        // Decodes the stored id token into a JWT, or returns null when none has been stored.
        return if (id_token == null) null else JWT(id_token)
    }

    // Refreshes the tokens first, then fetches the user info with the new access token
    override fun getUserInfo(callback: UserInfoCallback) {
        // Without a stored refresh token, this reports failure at once and sends no request.
        val refreshTokenToUse = getUserProfile().refreshToken

        if (refreshTokenToUse == null) {
            callback.onFailedToReceiveUserInfo()
            return
        }

        // Maps refresh outcomes onto the user info callback: a network error stays a network
        // error, a refused refresh becomes failed user info, and success starts the user info
        // request.
        getTokenResponseModelWithRefreshToken(refreshTokenToUse, object : RefreshTokenResponseCallback {

            override fun onNetworkError() {
                callback.onNetworkError()
            }

            override fun onFailedToReceiveRefreshToken() {
                callback.onFailedToReceiveUserInfo()
            }

            override fun onRefreshTokenReceived() {
                fetchUserInfoWithAccessToken(callback)
            }

        })

    }
}
