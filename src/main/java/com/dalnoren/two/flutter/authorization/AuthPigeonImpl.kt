/*
 * Answers authentication queries from the Flutter side, using ProfileManager for login state and
 * IUserProfileRepository for profile fields. getLoggedInUser fills a User only when a user is
 * logged in. Otherwise it starts the login flow on the held Activity and returns at once.
 * getRefreshedAccessToken asks the repository for user info and hands back the token once the
 * callback reports success.
 */
package com.dalnoren.two.flutter.authorization

import android.app.Activity
import com.dalnoren.two.auth.AuthActivity
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.features.mijnfunda.UserInfoCallback
import com.dalnoren.two.utils.mijnfunda.LoginFlowRequestCode
import com.dalnoren.two.utils.mijnfunda.ProfileManager

class AuthPigeonImpl(
    private val activity: Activity,
    private val profileManager: ProfileManager,
    private val userProfileRepository: IUserProfileRepository
) :
    AuthPigeon.AuthPigeonApi {
    override fun isLoggedIn(): Boolean =
        profileManager.isLoggedIn()

    override fun getLoggedInUser(): AuthPigeon.User {
        return if (profileManager.isLoggedIn()) {
            val user: AuthPigeon.User = AuthPigeon.User()
            user.setAccessToken(userProfileRepository.getUserProfile().accessToken)
            user.setUserId(userProfileRepository.getUserProfile().userId)
            user.setEmail(userProfileRepository.getUserProfile().emailaddress)
            user
        } else {
            // When no user is logged in, the login flow is started as a side effect. The caller
            // gets a freshly constructed User with none of the setters called, instead of waiting
            // for the login result.
            AuthActivity.initLoginFlow(activity, LoginFlowRequestCode.DEFAULT)
            AuthPigeon.User()
        }
    }

    override fun getAnonymousId(): String =
        userProfileRepository.getUserProfile().anonymousUserId

    override fun getRefreshedAccessToken(resultHandler: AuthPigeon.UserResultHandler<String>?) {
        userProfileRepository.getUserInfo(object : UserInfoCallback {
            override fun onNetworkError() {
                resultHandler?.onFailure(Exception("network error"))
            }

            override fun onFailedToReceiveUserInfo() {
                resultHandler?.onFailure(Exception("failure to receive user info"))
            }

            override fun onUserInfoReceived() {
                // The success callback carries no data, so the token is read back from the profile
                // after the repository reports success.
                val accessToken = userProfileRepository.getUserProfile().accessToken
                resultHandler?.onSuccess(accessToken)
            }

        })
    }

}
