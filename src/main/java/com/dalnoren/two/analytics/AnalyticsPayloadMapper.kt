/*
 * Builds analytics event data. Raw names, string resources and stored email preferences become an
 * AnalyticsParameter. getGTMPayload then merges that parameter with login state, profile values
 * and cookie consent into a flat key-value payload. The seriousness and User_ID entries appear
 * only when personalisation consent is on and the profile value is not blank. mapEventName chooses
 * a default tracker's event name and falls back to a screenview marker when only a screen name
 * resolves.
 */
package com.dalnoren.two.analytics

import android.content.SharedPreferences
import android.content.res.Resources
import com.dalnoren.two.features.cookiepolicy.models.CookieConsent
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.utils.mijnfunda.ProfileManager

object AnalyticsPayloadMapper {

    /**
     * Prefers the value stored under hashedemail and falls back to contact_hashedemail when the
     * first is empty. Returns null when no preferences are passed.
     */
    private fun getHashedEmail(emailPref: SharedPreferences?): String? {
        return emailPref?.run {
            val oldHashedEmail = getString("hashedemail", null)
            val contactHashedEmail = getString("contact_hashedemail", null)

            if (FundaTextUtils.isEmpty(oldHashedEmail)) {
                contactHashedEmail
            } else {
                oldHashedEmail
            }
        }
    }

    fun mapPayloadForCustomTrackers(
        emailPreferences: SharedPreferences?,
        tracker: Tracker
    ) = AnalyticsParameter(
        eventName = tracker.eventName,
        screenName = tracker.screenName,
        hashedEmail = getHashedEmail(emailPreferences),
        tracker = tracker
    )

    fun mapPayloadForDefaultTrackers(
        eventName: String?,
        eventResource: Int,
        screenName: String?,
        screenNameResource: Int,
        resources: Resources?,
        emailPreferences: SharedPreferences?
    ) = AnalyticsParameter(
        eventName = getStringNameOrResource(eventName, eventResource, resources),
        screenName = getStringNameOrResource(screenName, screenNameResource, resources),
        hashedEmail = getHashedEmail(emailPreferences),
        tracker = null
    )

    /**
     * An explicit non-empty name wins over the resource. A resource of -1 or a null Resources
     * yields an empty string; for example, a null name with resource -1 returns an empty string.
     */
    private fun getStringNameOrResource(
        name: String?,
        stringResource: Int,
        resources: Resources?
    ): String {
        if(!FundaTextUtils.isEmpty(name)){
            return name!!
        }else if (stringResource != -1 && resources != null){
            return resources.getString(stringResource)
        }
        return ""
    }

    fun getGTMPayload(
        cookieConsent: CookieConsent,
        analyticsParameter: AnalyticsParameter,
        profileManager: ProfileManager,
        userProfileRepository: IUserProfileRepository,
        isPushNotificationsEnabled: Boolean,
        params: Map<String, Any?>?
    ): Map<String, Any?> {

        val payload = hashMapOf<String, Any?>()
        // Caller params go in first, so the fixed keys below overwrite any entry with the same
        // name.
        params?.let { payload.putAll(it) }
        payload["gaPropertyEventAction"] = analyticsParameter.eventName
        payload["screenName"] = analyticsParameter.screenName
        // Flags are sent as 1 or 0, here and for the push and consent entries below.
        payload["ingelogd"] = if (profileManager.isLoggedIn()) 1 else 0
        mapSeriousness(userProfileRepository, cookieConsent)?.let {
            payload["seriousness"] = it
        }

        mapPayloadUserId(userProfileRepository, cookieConsent)?.let {
            payload["User_ID"] = it
        }
        payload["push_notifications_enabled"] = if (isPushNotificationsEnabled) 1 else 0
        payload["cookiePolicy_allowAdvertenties"] = if (cookieConsent.adsEnabled) 1 else 0
        payload["cookiePolicy_allowPersonalisatie"] = if (cookieConsent.personalisationEnabled) 1 else 0
        return payload
    }

    private fun mapSeriousness(
        userProfileRepository: IUserProfileRepository,
        cookieConsent: CookieConsent
    ): String? {
        // Without personalisation consent the profile is not read at all.
        if (!cookieConsent.personalisationEnabled) {
            return null
        }

        val gtmPayload = userProfileRepository.getUserProfile().seriousSearcherParameters.gtmPayload
        return if (FundaTextUtils.isNullOrEmptyOrWhitespace(gtmPayload)) {
            null
        } else {
            return gtmPayload
        }
    }

    private fun mapPayloadUserId(
        userProfileRepository: IUserProfileRepository,
        cookieConsent: CookieConsent
    ): String? {
        if (!cookieConsent.personalisationEnabled) {
            return null
        }

        // The logged-in userId is used first, with anonymousUserId as the fallback when it is
        // blank. The profile is fetched again for the fallback.
        var userId: String? = userProfileRepository.getUserProfile().userId
        if (FundaTextUtils.isNullOrEmptyOrWhitespace(userId)) {
            userId = userProfileRepository.getUserProfile().anonymousUserId
        }
        return if (FundaTextUtils.isNullOrEmptyOrWhitespace(userId)) {
            null
        } else {
            userId
        }
    }

    /**
     * Returns the resolved event name when it is not blank. Otherwise it returns screenview if a
     * screen name resolves, or an empty string if not. Example: eventName null, eventResource -1
     * and screenName "home" give screenview. The event name is resolved twice, once for the test
     * and once for the value.
     */
    fun mapEventName(
        eventName: String?,
        eventResource: Int,
        screenName: String?,
        screenNameResource: Int,
        resources: Resources?
    ) = if (!FundaTextUtils.isNullOrEmptyOrWhitespace(getStringNameOrResource(eventName, eventResource, resources))) {
        getStringNameOrResource(eventName, eventResource, resources)
    } else {
        if(!FundaTextUtils.isNullOrEmptyOrWhitespace(getStringNameOrResource(screenName, screenNameResource, resources))) {
                "screenview"
        } else {
            ""
        }
    }
}
