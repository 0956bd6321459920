/*
 * Contract for user account data: asynchronous user info through a callback, the stored profile,
 * the JWT, and values derived from email.
 */
package com.dalnoren.two.features.mijnfunda

import com.auth0.android.jwt.JWT
import com.dalnoren.two.model.cache.UserProfile

interface IUserProfileRepository {
    fun getUserInfo(callback: UserInfoCallback)

    fun storeUserProfile(userProfile: UserProfile)
    fun getUserProfile(): UserProfile

    fun getJWTToken(): JWT?
    val hashedMail: String?
    val emailContact: String?
    val emailAsSegmentUserId: String?
    fun hashAndStoreEmail(email: String?)
}
