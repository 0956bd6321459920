/*
 * Tracks whether a user is signed in and runs the side effects of signing in and out. Signed-in
 * state comes only from the cached user profile. handleLoginSuccess refreshes saved houses,
 * seriousness, the push token and analytics identity from that profile. handleLoginError does the
 * reverse: it cuts the profile down to its anonymous id, clears auth state and saved houses, and
 * resets Segment before logging the sign-out. Koin injects the collaborators on first use, and the
 * presenter and tracker are created lazily.
 */
package com.dalnoren.two.utils.mijnfunda

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.dalnoren.two.analytics.segment.ISegmentAnalytics
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentGenericEventName
import com.dalnoren.two.analytics.segment.mapper.SegmentEventPayloadMapper
import com.dalnoren.two.analytics.segment.model.SegmentTrackingEvent
import com.dalnoren.two.analytics.segment.model.payload.DefaultPayload
import com.dalnoren.two.auth.IAuthStateRepository
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.dalnoren.two.features.firebase.FireBaseTokenManager
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.features.mijnfunda.UserInfoCallback
import com.dalnoren.two.features.privacy.PrivacyPolicyHelper
import com.dalnoren.two.features.savedobjects.ISavedHousesRepository
import com.dalnoren.two.features.serioussearcher.ISeriousSearcherRepository
import com.dalnoren.two.features.serioussearcher.SeriousSearcherTracker
import com.dalnoren.two.features.serioussearcher.SeriousSearcherViewInterface
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.features.lorrovia.ILorroviaCustomEventLogger
import com.dalnoren.two.model.cache.UserProfile
import com.dalnoren.two.model.interactionlogging.InteractionResourceType
import com.dalnoren.two.model.interactionlogging.InteractionType
import com.dalnoren.two.task.logging.FundaInteractionLogger
import org.koin.core.KoinComponent
import org.koin.core.inject

const val LOGIN_FLOW_REQUEST_CODE = "login_flow_request_code"

/**
 * Manages the logged in state of the current app and performs the operations that need to be
 * performed when the user logs in/out
 */
class FundaProfileManager : ProfileManager, SeriousSearcherViewInterface, KoinComponent {

    private val savedHousesRepository: ISavedHousesRepository by inject()
    private val userProfileRepository: IUserProfileRepository by inject()
    private val authStateRepository: IAuthStateRepository by inject()
    private val lorroviaCustomEventLogger: ILorroviaCustomEventLogger by inject()
    private val segmentAnalyticsTracker: ISegmentAnalytics by inject()
    private val seriousSearcherRepository: ISeriousSearcherRepository by inject()
    private val lorrovia: ILorrovia by inject()
    private val tokenManager: FireBaseTokenManager by inject()
    private val interactionLogger: FundaInteractionLogger by inject()
    private val cookieConsentRepository: CookieConsentRepository by inject()

    internal val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy {
        SegmentAnalyticsPresenter()
    }

    /**
     * The tracker gets this manager as its SeriousSearcherViewInterface, which
     * seriousSearcherValueUpdated below implements.
     */
    private val seriousSearcherTracker: SeriousSearcherTracker by lazy {
        SeriousSearcherTracker(
            this,
            seriousSearcherRepository,
            userProfileRepository
        )
    }

    /**
     * Built fresh on each call from the current profile and cookie consent, so a payload built
     * after the profile changes reflects that change, including the result of isLoggedIn.
     */
    private fun buildDefaultPayload(): DefaultPayload {
        val userProfile = userProfileRepository.getUserProfile()
        val cookieConsent = cookieConsentRepository.getCookieConsent()
        return DefaultPayload(
            isLoggedIn(),
            userProfile.anonymousUserId,
            userProfile.seriousSearcherParameters.gtmPayload,
            userProfile.userId,
            userProfileRepository.hashedMail,
            userProfileRepository.emailAsSegmentUserId,
            cookieConsent.adsEnabled,
            cookieConsent.personalisationEnabled
        )
    }

    /**
     * A network error counts as still logged in, so being offline doesn't end a session. Only a
     * failed user-info response reports logged out. On success the login side effects run before
     * the callback fires.
     */
    override fun getLoggedInUserDetails(callback: LoginUserCallback) {
        userProfileRepository.getUserInfo(object : UserInfoCallback {
            override fun onFailedToReceiveUserInfo() = callback.isLoggedOut()

            override fun onNetworkError() = callback.isLoggedIn()

            override fun onUserInfoReceived() {
                handleLoginSuccess()
                callback.isLoggedIn()
            }
        })
    }

    /**
     * The current profile is read first so its anonymousUserId survives the wipe.
     */
    override fun handleLoginError() {
        val userProfile = userProfileRepository.getUserProfile()
        val anonymousUserId = userProfile.anonymousUserId

        // The stored profile becomes a new UserProfile that carries only the anonymous id; every
        // other field takes UserProfile's defaults.
        userProfileRepository.storeUserProfile(UserProfile().apply {
            this.anonymousUserId = anonymousUserId
        })
        authStateRepository.clearAuthState()
        userProfileRepository.hashAndStoreEmail("")
        tokenManager.deleteDeviceTokenFromUserData()
        // Segment is reset only after the profile and email hash are cleared. Both payloads below
        // are then built from the signed-out state, and identify runs before the SIGNED_OUT event.
        segmentAnalyticsTracker.reset()
        segmentAnalyticsTracker.identifyWithSegmentUserId(buildDefaultPayload())
        segmentAnalyticsTracker.trackEvent(
            buildDefaultPayload(),
            SegmentTrackingEvent(SegmentGenericEventName.SIGNED_OUT)
        )
        savedHousesRepository.deleteAllSavedHouses()
        // This receives the profile read at the top, from before it was replaced.
        seriousSearcherTracker.fetchSeriousness(userProfile)
        interactionLogger.logInteraction(InteractionType.ACCOUNT_LOGOUT, InteractionResourceType.MIJN_FUNDA)
        lorroviaCustomEventLogger.logCustomEvents(false)
        lorrovia.trackEvent("event-logout")
        PrivacyPolicyHelper.instance.resetLastSeenTimestamp()
    }

    /**
     * The profile is read once, and every step below uses that same snapshot, including the email
     * that gets hashed.
     */
    override fun handleLoginSuccess() {
        val userProfile = userProfileRepository.getUserProfile()
        savedHousesRepository.fetchSavedHousesAndStore()
        seriousSearcherTracker.fetchSeriousness(userProfile)
        lorroviaCustomEventLogger.logCustomEvents(true)
        tokenManager.updatePushNotificationToken()
        lorrovia.trackEvent("event-login")
        userProfileRepository.hashAndStoreEmail(userProfile.emailaddress)
        interactionLogger.logInteraction(InteractionType.ACCOUNT_LOGIN, InteractionResourceType.MIJN_FUNDA)
        segmentAnalyticsPresenter.identify()
    }

    /**
     * Signed in means only that the cached profile has an email address; tokens are not checked
     * here.
     */
    override fun isLoggedIn(): Boolean {
        val emailAddress = userProfileRepository.getUserProfile().emailaddress
        return  emailAddress != null
    }

    override fun seriousSearcherValueUpdated() {
        lorroviaCustomEventLogger.logCustomEvents()
    }

    /**
     * Nothing is tracked when no JWT token is stored.
     */
    override fun trackSignInToSegment() {
        val userProfile = userProfileRepository.getUserProfile()
        val jwtToken = userProfileRepository.getJWTToken()
        jwtToken?.let {
            segmentAnalyticsPresenter.trackEvent(
                SegmentGenericEventName.SIGNED_IN,
                SegmentEventPayloadMapper.mapEventPayloadForLoginSuccess(
                    userProfile,
                    jwtToken
                )
            )
        }
    }

    /**
     * With no access token the scope check passes, so the result rests on isLoggedIn alone. A
     * token that fails to decode, or has no "scope" claim, gives false. A token whose scope is
     * ["openid", "funda_api"] passes.
     */
    override fun userLoggedInWithCorrectScope(): Boolean {
        val accessToken = userProfileRepository.getUserProfile().accessToken
        val isExpectedScope = if (accessToken != null) {
            try {
                val jwt = JWT(accessToken)
                // When the claim is missing, this is null and the elvis below yields false.
                val scopes = jwt.claims["scope"]?.asArray(String::class.java)
                scopes?.contains("funda_api") ?: false
            } catch (e: DecodeException) {
                false
            }
        } else {
            true
        }
        return isLoggedIn() && isExpectedScope
    }
}
