/*
 * Wraps an optional Segment Analytics client so that identify, track and screen calls go out only
 * while a DefaultPayload is stored and its personalisationEnabled flag allows them. The typed
 * entry points store the payload; segmentTracking then recomputes consent, sets opt-out and
 * dispatches through track, which turns model objects into Segment Traits or Properties. Consent
 * is mirrored in optState, whose change callback flushes the queue and re-identifies. Property
 * maps pass through appendDefaultPayload, which strips advertisingId when ads are off, renames an
 * event key and merges fixed defaults. When analytics is null, every client call is skipped.
 */
package com.dalnoren.two.analytics.segment

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import com.dalnoren.two.analytics.segment.constants.Properties
import com.dalnoren.two.analytics.segment.constants.SegmentPayloadType
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.analytics.segment.model.SegmentEvent
import com.dalnoren.two.analytics.segment.model.SegmentIdentify
import com.dalnoren.two.analytics.segment.model.SegmentOptOut
import com.dalnoren.two.analytics.segment.model.SegmentReset
import com.dalnoren.two.analytics.segment.model.SegmentScreen
import com.dalnoren.two.analytics.segment.model.SegmentTrackingEvent
import com.dalnoren.two.analytics.segment.model.payload.DefaultPayload
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import com.segment.analytics.ValueMap

class SegmentAnalytics(private val analytics: Analytics?) : ISegmentAnalytics {

    /**
     * Mirrors the last non-null personalisationEnabled value, and it is written only in
     * consentsAccepted.
     */
    private val optState = ObservableBoolean(false)
    /**
     * The last payload given to a typed entry point; while it is null, every private send helper
     * drops its call and appendDefaultPayload returns an empty map.
     */
    private var defaultPayload: DefaultPayload? = null

    init {
        // ObservableBoolean notifies only when the value changes. Each change flushes the queue
        // and re-identifies with the stored defaultPayload through identifyWithSegmentUserId.
        optState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val state = (sender as ObservableBoolean).get()
                // Receives the new personalisationEnabled value itself; when the change came from
                // segmentTracking, that method calls optOut(!consent) afterwards, and that call
                // sets the final state.
                optOut(state)
                flush()
                // Re-entry is bounded: the nested identify reaches consentsAccepted again, which
                // sets the same value, so no second callback fires.
                identifyWithSegmentUserId(defaultPayload)
            }
        })
        // defaultPayload is still null here, so consentsAccepted returns false without touching
        // optState, and the client starts opted out with optOut(true).
        optOut(!consentsAccepted())
    }

    override fun identifyWithSegmentIdentity(defaultPayload: DefaultPayload, segmentIdentify: SegmentIdentify) {
        this.defaultPayload = defaultPayload
        segmentTracking(segmentIdentify)
    }

    override fun identifyWithSegmentUserId(defaultPayload: DefaultPayload?) {
        this.defaultPayload = defaultPayload
        var defaultPayloadTraits: MutableMap<String, Any?> = mutableMapOf()
        // Traits start from an empty map filled only from the stored payload's user id, anonymous
        // id, seriousness and hashed email, and they become null if none of these is set; a null
        // payload is stored and nothing is sent.
        defaultPayload?.let {
            identifyWithSegmentIdentity(
                defaultPayload,
                SegmentIdentify(defaultPayload.segmentUserId, appendTraits(getDefaultIdentifyTraits(defaultPayloadTraits)))
            )
        }
    }

    override fun trackEvent(defaultPayload: DefaultPayload, segmentTrackingEvent: com.dalnoren.two.analytics.segment.model.SegmentTrackingEvent) {
        // Stores the payload, then lets segmentTracking decide consent before dispatching;
        // trackScreen below follows the same order.
        this.defaultPayload = defaultPayload
        segmentTracking(segmentTrackingEvent)
    }

    override fun trackEventFromFlutterModule(
        defaultPayload: DefaultPayload,
        eventName: String,
        payload: Map<String, String>
    ) {
        // Only an explicit false stops here, so a null flag goes on. This path neither stores
        // defaultPayload nor recomputes consent, so sending still depends on a payload stored by
        // an earlier typed call.
        if (defaultPayload.personalisationEnabled == false) {
            return
        }

        // Properties come from the passed map, but advertisingId stripping and the defaults use
        // the stored payload; with none stored, the map comes back empty and the private
        // trackEvent drops the call.
        var properties = appendDefaultPayload(
            defaultPayload.isLoggedIn,
            payload,
            SegmentPayloadType.EVENT
        )

        trackEvent(eventName, appendProperties(properties))
    }

    override fun trackNestedEventFromFlutterModule(
        defaultPayload: DefaultPayload,
        eventName: String, payload: Map<String, Any?>?
    ) {
        // Has the same gate as trackEventFromFlutterModule; a null map still yields the default
        // properties when a payload is stored.
        if (defaultPayload.personalisationEnabled == false) {
            return
        }

        val properties = appendDefaultPayload(
            defaultPayload.isLoggedIn,
            payload,
            SegmentPayloadType.EVENT
        )

        trackEvent(eventName, appendProperties(properties))
    }

    override fun trackScreen(defaultPayload: DefaultPayload, segmentScreen: com.dalnoren.two.analytics.segment.model.SegmentScreen) {
        this.defaultPayload = defaultPayload
        segmentTracking(segmentScreen)
    }

    override fun trackScreenFromFlutterModule(
        defaultPayload: DefaultPayload,
        screenName: String,
        payload: Map<String, String>
    ) {
        // Same gate and stored-payload dependency as the event variant, but soortAanbod is kept
        // because the SCREEN type skips the rename.
        if (defaultPayload.personalisationEnabled == false) {
            return
        }

        var properties = appendDefaultPayload(
            defaultPayload.isLoggedIn,
            payload,
            SegmentPayloadType.SCREEN
        )

        trackScreen(screenName, appendProperties(properties))
    }

    override fun reset() {
        // Clearing the stored payload silences every later send until a typed entry point stores a
        // new one.
        defaultPayload = null
        analytics?.reset()
    }

    override fun opt(state: Boolean) {
        // Reaches optOut directly through track, bypassing the consent check, so the next
        // segmentTracking call may set opt-out back.
        track(SegmentOptOut(state))
    }

    fun flush() {
        // Asks the client to send queued events now; the consent change callback relies on this.
        analytics?.flush()
    }

    fun track(segmentEvent: SegmentEvent) {
        when (segmentEvent) {
            is SegmentTrackingEvent -> trackEvent(
                segmentEvent.eventName.toString(),
                appendProperties(
                    appendDefaultPayload(
                        defaultPayload?.isLoggedIn,
                        segmentEvent.payload,
                        SegmentPayloadType.EVENT
                    )
                )
            )
            is SegmentScreen -> {
                // UNKNOWN screens are dropped without any call to the client.
                if (segmentEvent.screenName != SegmentScreenName.UNKNOWN) {
                    trackScreen(
                        segmentEvent.screenName.toString(),
                        appendProperties(
                            appendDefaultPayload(
                        		defaultPayload?.isLoggedIn,
                                segmentEvent.payload,
                                SegmentPayloadType.SCREEN
                            )
                        )
                    )
                }
            }
            is SegmentIdentify -> {
                // Defaults are merged into a copy of the identify payload; a null payload stays
                // null, so no defaults are added and an anonymous identify goes out with empty
                // Traits.
                var traits = appendTraits(getDefaultIdentifyTraits(segmentEvent.payload?.toMutableMap()))
                // let returns Unit for a non-null id, so the elvis branch runs only when userId is
                // null.
                segmentEvent.userId?.let {
                    identifyWithUserIdAndTraits(it, traits)
                } ?: anonymousIdentify(traits ?: Traits())
            }
            is SegmentReset -> reset()
            is SegmentOptOut -> optOut(segmentEvent.state)
        }
    }

    fun optOut(state: Boolean) {
        analytics?.optOut(state)
    }

    private fun identifyWithUserIdAndTraits(userId: String, traits: Traits?) {
        // Each send helper below checks the stored payload first, so nothing reaches the client
        // before any typed call or after reset().
        defaultPayload?.let {
            analytics?.identify(userId, traits, null)
        }
    }

    private fun anonymousIdentify(traits: Traits) {
        defaultPayload?.let {
            analytics?.identify(null, traits, null)
        }
    }

    private fun trackEvent(eventName: String, properties: com.segment.analytics.Properties?) {
        defaultPayload?.let {
            analytics?.track(eventName, properties)
        }
    }

    private fun trackScreen(screenName: String, properties: com.segment.analytics.Properties?) {
        defaultPayload?.let {
            analytics?.screen(screenName, properties)
        }
    }

    private fun segmentTracking(segmentEvent: SegmentEvent) {
        // Opt-out is forced to the inverse of consent before each typed send, so a missing flag
        // counts as false, opts out and skips the event.
        val consentsAccepted = consentsAccepted()
        optOut(!consentsAccepted)
        if (consentsAccepted) {
            track(segmentEvent)
        }
    }

    private fun consentsAccepted(): Boolean {
        // A null payload or flag returns false and leaves optState untouched; a non-null flag is
        // written first, which can fire the change callback before this returns.
        defaultPayload?.personalisationEnabled?.let {
            optState.set(it)
            return it
        }
        return false
    }

    private fun appendDefaultPayload(
        isLoggedIn: Boolean?,
        payload: Map<String, Any?>?,
        payloadType: SegmentPayloadType
    ): MutableMap<String, Any?> {
        // Works on a copy of the caller's map; if no payload is stored, the whole input is
        // discarded and an empty map is returned.
        var props = payload?.toMutableMap() ?: mutableMapOf()
        defaultPayload?.let {
            var mutablePropertiesWithDisabledAdvertisingId: MutableMap<String, Any?>? = null
            //remove advertisingId from the device context if ads are disabled
            if (defaultPayload?.adsEnabled!!.not()) {
                // Only a top-level context entry is inspected, and it must be a Map; inside it,
                // device must be a ValueMap, or the casts throw.
                payload?.let { propsMap ->
                    mutablePropertiesWithDisabledAdvertisingId = propsMap.mapValues { (key, value) ->
                        when (key) {
                            "context" -> {
                                (value as Map<*, *>).mapValues { (key, value) ->
                                    when (key) {
                                        "device" -> {
                                            value as ValueMap
                                            value.remove("advertisingId")
                                            value
                                        }
                                        else -> value
                                    }
                                }
                            }
                        }
                        // The when result is discarded and each original value is returned, so the
                        // removal takes effect only because value.remove mutates the device
                        // ValueMap in place, which also changes the caller's map.
                        value
                    } as MutableMap<String, Any?>?
                }
            }

            mutablePropertiesWithDisabledAdvertisingId?.let {
                props.clear()
                props.putAll(it)
            }

            // Order matters: the rename runs first, then DEFAULT_PAYLOAD overwrites matching keys,
            // then logged_in wins over both. For example, {soortAanbod: x} as an EVENT with
            // isLoggedIn true ends as {listing_offering_type: x, logged_in: true} plus the
            // defaults.
            var properties = filterPayloadForType(props, payloadType)
            properties.putAll(Properties.DEFAULT_PAYLOAD)
            isLoggedIn?.let {
                properties["logged_in"] = it
            }
            return properties
        } ?: return mutableMapOf()
    }

    /**
     * Returns null for a null or empty map; otherwise copies each entry into new Traits, using map
     * only for its side effect.
     */
    private fun appendTraits(payload: Map<String, Any?>?): Traits? {
        var traits: Traits? = null
        payload?.let { traitsMap ->
            if (traitsMap.isNotEmpty()) {
                traits = Traits()
                traits?.let { traits ->
                    traitsMap.map { (key, value) ->
                        traits.put(key, value)
                    }
                }
            }
        }
        return traits
    }

    /**
     * Uses the same rule as appendTraits but builds Segment Properties, so an empty map sends no
     * properties object.
     */
    private fun appendProperties(payload: Map<String, Any?>?): com.segment.analytics.Properties? {
        var properties: com.segment.analytics.Properties? = null
        payload?.let { propsMap ->
            if (propsMap.isNotEmpty()) {
                properties = com.segment.analytics.Properties()
                properties?.let { props ->
                    propsMap.map { (key, value) ->
                        props.put(key, value)
                    }
                }
            }
        }
        return properties
    }

    private fun filterPayloadForType(
        payload: MutableMap<String, Any?>,
        payloadType: SegmentPayloadType
    ): MutableMap<String, Any?> {
        return when (payloadType) {
            SegmentPayloadType.EVENT -> payload.apply {
                // A soortAanbod key that is present but null is not copied, yet it is still
                // removed.
                payload["soortAanbod"]?.let {
                    payload["listing_offering_type"] = it
                }
                payload.remove("soortAanbod")
            }
            else -> payload
        }
    }

    private fun getDefaultIdentifyTraits(payload: MutableMap<String, Any?>?): MutableMap<String, Any?>? {
        // Mutates and returns the map it was given, so callers pass their own copy; a null input
        // returns null. Each trait is written only when the stored payload's field is non-null,
        // and it overwrites an existing key of that name.
        payload?.let { traitsMap ->
            defaultPayload?.let { defaultDataLayer ->
                defaultDataLayer.fundaUserId?.let {
                    traitsMap["funda_user_id"] = it
                }
                defaultDataLayer.anonymousId?.let {
                    traitsMap["anonymousId"] = it
                }
                defaultDataLayer.gtmPayload?.let { seriousnessString ->
                    traitsMap["seriousness"] = seriousnessString
                }
                defaultDataLayer.hashedEmail?.let { hashedEmail ->
                    traitsMap["hashedemail"] = hashedEmail
                }
            }
        }

        return payload
    }
}
