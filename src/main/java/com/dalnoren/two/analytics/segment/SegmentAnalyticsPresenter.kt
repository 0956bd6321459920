/*
 * Forwards identify, opt, reset, screen and event calls to an injected Segment tracker. Each
 * tracking call attaches a default payload that is built fresh at call time from the user profile,
 * the login state and cookie consent. Form types are turned into Segment screen or event names,
 * and form types without a mapping send nothing. Event payloads go through
 * SegmentEventPayloadMapper first, while the Flutter entry points forward their names and maps
 * unchanged.
 */
package com.dalnoren.two.analytics.segment

import com.dalnoren.two.analytics.segment.constants.SegmentDetailEventName
import com.dalnoren.two.analytics.segment.constants.SegmentEventName
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.analytics.segment.mapper.SegmentEventPayloadMapper
import com.dalnoren.two.analytics.segment.model.SegmentIdentify
import com.dalnoren.two.analytics.segment.model.SegmentScreen
import com.dalnoren.two.analytics.segment.model.SegmentTrackingEvent
import com.dalnoren.two.analytics.segment.model.payload.DefaultPayload
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.model.form.FormType
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.dalnoren.two.viewmodel.form.FormFieldViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class SegmentAnalyticsPresenter : KoinComponent {
    /**
     * Koin's inject() resolves lazily, so these dependencies must be registered before the first
     * tracking call, not before construction.
     */
    private val segmentAnalyticsTracker: ISegmentAnalytics by inject()
    private val userProfileRepository: IUserProfileRepository by inject()
    private val profileManager: ProfileManager by inject()
    private val cookieConsentRepository: CookieConsentRepository by inject()

    /**
     * Rebuilt on every call, so a login or consent change shows up in the very next call.
     */
    private fun buildDefaultPayload(): DefaultPayload {
        val userProfile = userProfileRepository.getUserProfile()
        val cookieConsent = cookieConsentRepository.getCookieConsent()

        return DefaultPayload(
            isLoggedIn = profileManager.isLoggedIn(),
            anonymousId = userProfile.anonymousUserId,
            gtmPayload = userProfile.seriousSearcherParameters.gtmPayload,
            fundaUserId = userProfile.userId,
            hashedEmail = userProfileRepository.hashedMail,
            segmentUserId = userProfileRepository.emailAsSegmentUserId,
            adsEnabled = cookieConsent.adsEnabled,
            personalisationEnabled = cookieConsent.personalisationEnabled
        )
    }

    /**
     * Returns the same map instance without copying it, so edits to the result land in the
     * caller's map.
     */
    internal fun getSegmentPayload(payload: MutableMap<String, Any>): MutableMap<String, Any> {
        return payload
    }

    /**
     * Changes the map in place. If main_broker_id holds 12.0, lead_broker_id also becomes 12.0. A
     * missing key leaves the map as it was, and a value that is not a Double makes the cast throw.
     */
    internal fun appendMainBrokerIdAsLeadBrokerId(payload: MutableMap<String, Any>): MutableMap<String, Any> {
        val segmentPayload = getSegmentPayload(payload)
        val mainBroker = segmentPayload["main_broker_id"] as Double?
        mainBroker?.let { segmentPayload["lead_broker_id"] = it }
        return payload
    }

    /**
     * A missing brokers key yields one empty map, so callers can read the first entry. A present
     * but empty list is returned as it is.
     */
    internal fun getBrokers(payload: MutableMap<String, Any> = mutableMapOf()): List<Map<String, Any?>> {
        val segmentPayload: MutableMap<String, Any> = getSegmentPayload(payload)
        val brokers = segmentPayload["brokers"] as List<Map<String, Any?>>?
        return brokers ?: listOf(mutableMapOf())
    }

    /**
     * A call with no arguments resolves to the overload below, which has no default parameters, so
     * this overload is reached only with an explicit argument.
     */
    fun identify(payload: Map<String, Any?>? = null) {
        segmentAnalyticsTracker.identifyWithSegmentIdentity(buildDefaultPayload(), SegmentIdentify(null, payload))
    }

    fun identify() {
        segmentAnalyticsTracker.identifyWithSegmentUserId(buildDefaultPayload())
    }

    fun opt(state: Boolean) {
        segmentAnalyticsTracker.opt(state)
    }

    fun reset() {
        segmentAnalyticsTracker.reset()
    }

    fun trackScreenNameForFormType(
        formType: FormType?,
        payload: MutableMap<String, Any>? = null
    ) {
        // Only these seven form types have screens, and a null or other form type tracks nothing.
        val screenName = when (formType) {
            FormType.REAGEER -> SegmentScreenName.DETAIL_CONTACT_SCREEN
            FormType.BEZICHTIGING -> SegmentScreenName.DETAIL_PLAN_VISIT_SCREEN
            FormType.BROCHURE -> SegmentScreenName.DETAIL_BROCHURE_REQUEST_SCREEN
            FormType.LOGIN -> SegmentScreenName.LOGIN_SCREEN
            FormType.CREATE_ACCOUNT -> SegmentScreenName.CREATE_ACCOUNT_SCREEN
            FormType.RESET_PASSWORD -> SegmentScreenName.RESET_PASSWORD_SCREEN
            FormType.EMAIL_SETTINGS -> SegmentScreenName.EMAIL_SETTINGS_SCREEN
            else -> null
        }
        screenName?.let { trackScreen(it, payload) }
    }

    fun trackScreen(
        screenName: SegmentScreenName,
        payload: Map<String, Any?>? = null
    ) {
        segmentAnalyticsTracker.trackScreen(
            buildDefaultPayload(), SegmentScreen(screenName, payload = payload)
        )
    }

    /**
     * The screen name stays a raw string and is never checked against SegmentScreenName.
     */
    fun trackScreenFromFlutterModule(
        screenName: String,
        payload: Map<String, String>
    ) {
        segmentAnalyticsTracker.trackScreenFromFlutterModule(
            buildDefaultPayload(), screenName, payload
        )
    }

    fun trackEventFromFlutterModule(
        eventName: String,
        payload: Map<String, String>
    ) {
        segmentAnalyticsTracker.trackEventFromFlutterModule(
            buildDefaultPayload(), eventName, payload
        )
    }

    fun trackNestedEventFromFlutterModule(
        eventName: String,
        payload: Map<String, Any?>?
    ) {
        segmentAnalyticsTracker.trackNestedEventFromFlutterModule(
            buildDefaultPayload(), eventName, payload
        )
    }

    fun trackEvent(
        eventName: SegmentEventName,
        payload: Map<String, Any?>? = null
    ) {
        val defaultPayload = buildDefaultPayload()
        // The mapper reshapes the payload per event name before it is wrapped.
        val trackingEvent = SegmentTrackingEvent(
            eventName = eventName,
            payload = SegmentEventPayloadMapper.mapEventPayloadForType(eventName, payload)
        )
        segmentAnalyticsTracker.trackEvent(defaultPayload, trackingEvent)
    }


    fun trackEventForFormType(
        formType: FormType?,
        payload: MutableMap<String, Any> = mutableMapOf(),
        viewModelMap: Map<String, FormFieldViewModel?>? = null
    ) {
        // Only the three contact-style forms produce an event, so other form types send nothing.
        val eventName = when (formType) {
            FormType.REAGEER -> SegmentDetailEventName.CONTACT_REQUEST_SUBMITTED
            FormType.BEZICHTIGING -> SegmentDetailEventName.VIEWING_REQUEST_SUBMITTED
            FormType.BROCHURE -> SegmentDetailEventName.BROCHURE_REQUEST_SUBMITTED
            else -> null
        }
        // This runs before the eventName check, so the caller's map gains lead_broker_id even when
        // no event is sent.
        val modifiedPayload = appendMainBrokerIdAsLeadBrokerId(payload)

        eventName?.let {
            // An accepted mortgage advice opt-in also counts as a mortgage contact request
            viewModelMap?.get("mortgageAdviseLeadOptIn")?.value?.get()?.let { leadOptInValuePayload ->
                if (leadOptInValuePayload == "true") {
                    // Sent before the main submission event with the same map. It requires the
                    // field's value to be exactly the string "true".
                    trackEvent(SegmentDetailEventName.MORTGAGE_CONTACT_REQUEST_SUBMITTED, modifiedPayload)
                }
            }

            trackEvent(it, modifiedPayload)
        }
    }

    /**
     * Returns the same map with lead_broker_id parsed to an Int, for example "42" becomes 42. A
     * null payload returns null, a null id leaves the map unchanged, and a non-numeric id makes
     * toInt throw NumberFormatException.
     */
    fun updateLeadBrokerId(leadBrokerId: String?, payload: MutableMap<String, Any?>? = null) =
        payload?.let { payloadObject ->
            leadBrokerId?.let { payloadObject["lead_broker_id"] = it.toInt() }
            payloadObject
        }
}
