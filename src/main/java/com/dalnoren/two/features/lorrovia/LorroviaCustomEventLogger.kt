/*
 * Gathers the user's current state from the profile repository, the login manager, the
 * notification manager and the stored search. Each piece goes through ILorrovia as a single
 * key-value custom variable, using a key from LorroviaEvents. Both overloads send the same keys in
 * the same order and differ only in where the login flag comes from. Every value is sent as a
 * string, so Booleans arrive as "true" or "false".
 */
package com.dalnoren.two.features.lorrovia

import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.features.notificationsettings.IFundaAppNotificationManager
import com.dalnoren.two.features.search.mappers.ActiveSearchParametersMapper
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.utils.mijnfunda.ProfileManager

/**
 * Sends the user's state to Lorrovia as custom variables: logged-in, serious-searcher, user-ID,
 * push permission, and the soortaanbod of the search stored on disk.
 */
class LorroviaCustomEventLogger(
    private val userProfileRepository: IUserProfileRepository,
    private val profileManager: ProfileManager,
    private val notificationManager: IFundaAppNotificationManager,
    private val storedSearchRepository: ISearchFilterRepository,
    private val lorrovia: ILorrovia
) : ILorroviaCustomEventLogger {

    /**
     * Reads the login state from ProfileManager at call time, so the variables sent match whoever
     * is logged in when this runs.
     */
    @Suppress("NestedBlockDepth")
    override fun logCustomEvents() {
        if (profileManager.isLoggedIn()) {
            lorrovia.trackCustomEvent(LorroviaEvents.CUSTOM_EVENT_LOGGED_IN, true.toString())

            // The profile is fetched once here and reused for both the serious-searcher flag and
            // the user ID.
            val userProfile = userProfileRepository.getUserProfile()
            val isSeriousSearcher = userProfile.seriousSearcherParameters.seriousSearcher
            lorrovia.trackCustomEvent(
                LorroviaEvents.CUSTOM_EVENT_SERIOUS_SEARCHER,
                isSeriousSearcher.toString()
            )
            // A logged-in profile with a null userId sends no user-ID key in this call, while the
            // logged-out branch always sends one.
            userProfile.userId?.let {
                lorrovia.trackCustomEvent(LorroviaEvents.CUSTOM_EVENT_USER_ID, it)
            }
        } else {
            lorrovia.trackCustomEvent(LorroviaEvents.CUSTOM_EVENT_LOGGED_IN, false.toString())
            val isSeriousSearcher =
                userProfileRepository.getUserProfile().seriousSearcherParameters.seriousSearcher
            lorrovia.trackCustomEvent(
                LorroviaEvents.CUSTOM_EVENT_SERIOUS_SEARCHER,
                isSeriousSearcher.toString()
            )
            // Logged-out users are identified by anonymousUserId instead, which is sent
            // unconditionally.
            lorrovia.trackCustomEvent(
                LorroviaEvents.CUSTOM_EVENT_USER_ID,
                userProfileRepository.getUserProfile().anonymousUserId
            )
        }

        // Sent in both login states, after the profile keys.
        lorrovia.trackCustomEvent(
            LorroviaEvents.CUSTOM_EVENT_RECEIVE_PUSH_NOTIFICATIONS,
            notificationManager.isNotificationEnabled().toString()
        )

        // The filter definition and the search parameters are read from disk separately, and
        // either may be null.
        val filterDefinition = storedSearchRepository.getFilterDefinitionFromDisk()
        val searchParameters = storedSearchRepository.getSearchParametersFromDisk()

        // soortaanbod is built by ActiveSearchParametersMapper from both the definition and the
        // parameters, so if either is missing the key is not sent at all.
        if (filterDefinition != null && searchParameters != null) {
            val currentSearchParams = ActiveSearchParametersMapper(
                filterDefinition,
                searchParameters
            )
            lorrovia.trackCustomEvent(
                LorroviaEvents.CUSTOM_EVENT_SOORTAANBOD,
                currentSearchParams.getSoortAanbod()
            )
        }
    }

    /**
     * Same as [logCustomEvents], with the login state passed in by the caller
     */
    override fun logCustomEvents(loggedIn: Boolean) {
        // Same sequence as the no-argument overload, but loggedIn replaces the ProfileManager
        // check, so the value sent follows the argument even when it differs from ProfileManager.
        if (loggedIn) {
            lorrovia.trackCustomEvent(LorroviaEvents.CUSTOM_EVENT_LOGGED_IN, true.toString())

            val userProfile = userProfileRepository.getUserProfile()
            val isSeriousSearcher = userProfile.seriousSearcherParameters.seriousSearcher
            lorrovia.trackCustomEvent(
                LorroviaEvents.CUSTOM_EVENT_SERIOUS_SEARCHER,
                isSeriousSearcher.toString()
            )
            userProfile.userId?.let {
                lorrovia.trackCustomEvent(LorroviaEvents.CUSTOM_EVENT_USER_ID, it)
            }
        } else {
            lorrovia.trackCustomEvent(LorroviaEvents.CUSTOM_EVENT_LOGGED_IN, false.toString())
            val isSeriousSearcher =
                userProfileRepository.getUserProfile().seriousSearcherParameters.seriousSearcher
            lorrovia.trackCustomEvent(
                LorroviaEvents.CUSTOM_EVENT_SERIOUS_SEARCHER,
                isSeriousSearcher.toString()
            )
            // A false loggedIn sends anonymousUserId here even if the stored profile also has a
            // userId.
            lorrovia.trackCustomEvent(
                LorroviaEvents.CUSTOM_EVENT_USER_ID,
                userProfileRepository.getUserProfile().anonymousUserId
            )
        }

        lorrovia.trackCustomEvent(
            LorroviaEvents.CUSTOM_EVENT_RECEIVE_PUSH_NOTIFICATIONS,
            notificationManager.isNotificationEnabled().toString()
        )

        val filterDefinition = storedSearchRepository.getFilterDefinitionFromDisk()
        val searchParameters = storedSearchRepository.getSearchParametersFromDisk()

        if (filterDefinition != null && searchParameters != null) {
            val currentSearchParams = ActiveSearchParametersMapper(
                filterDefinition,
                searchParameters
            )
            lorrovia.trackCustomEvent(
                LorroviaEvents.CUSTOM_EVENT_SOORTAANBOD,
                currentSearchParams.getSoortAanbod()
            )
        }
    }
}
