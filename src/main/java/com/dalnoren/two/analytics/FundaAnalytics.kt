package com.dalnoren.two.analytics

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.dalnoren.two.features.cookiepolicy.models.CookieConsent
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.features.notificationsettings.FundaAppNotificationManager
import com.dalnoren.two.features.notificationsettings.IFundaAppNotificationManager
import com.dalnoren.two.utils.Cache
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * FundaAnalytics class is the main entry in the Funda Analytics Library.
 * It is used to push analytics events to the GTM data layer.
 *
 * This class should be used to set up ALL your analytics needs. There may be special cases where
 * you need to set up some of your analytics with a single trackers but in that case refer to
 * [GoogleAnalyticsTracker] usage.
 *
 * So in order to use, clients should use [getInstance] method to get the Singleton object of the
 * class. But before tracking we must inject [Application] instance by calling [injectAppContext].
 *
 * Then we setup various details to be tracked like:
 * - eventName
 * - screenName
 * - other params
 *
 * And then to track it in the actual trackers, [track] method should be called with the actual
 * [Tracker] enum param or none at all.
 *
 * So a great example usage would be:
 *
 * ```
 * FundaAnalytics.getInstance().eventName("eventName").params(HashMap()).screenName("screen").track()
 * ```
 *
 * Here the event name, params and screen name are set up and the event is fired with the default
 * trackers. Specific trackers can be passed to [track] instead:
 *
 * ```
 * FundaAnalytics.getInstance().eventName("eventName").params(HashMap()).screenName("screen").track(Tracker.GOOGLE_ANALYTICS);
 * ```
 *
 * So in a nutshell, all the methods implemented in [FundaAnalyticsTracker] interface are fluent
 * interfaces. They can be chained together to setup our analytics requirements.
 *
 * After the all tracking methods are invoked, an internal cleanup is done so that it is ready
 * to accept new changes.
 */
class FundaAnalytics : FundaAnalyticsTracker, KoinComponent {
    /**
     * These lateinit fields are set only by injectAppContext or injectWithMocks. Calling track
     * before either one throws UninitializedPropertyAccessException.
     */
    private lateinit var resources: Resources
    private lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker
    private lateinit var emailPref: SharedPreferences
    private lateinit var applicationContext: Context
    private lateinit var fundaAppNotificationManager: IFundaAppNotificationManager
    private lateinit var analyticsPushNotificationRepository: IAnalyticsPushNotificationRepository
    private lateinit var advertisingIdRepository: IAdvertisingIdRepository
    /**
     * params() replaces this map rather than merging into it, and track() empties it afterwards.
     * The same map goes into every push of one track() call, whether on the default path or per
     * tracker.
     */
    var analyticsParams: Map<String, Any?> = mutableMapOf()
    private var screenName: String? = null
    private var eventName: String? = null
    // These delegates are lazy by default meaning they will be initiated at the time of first use
    private val userProfileRepository: IUserProfileRepository by inject()
    /**
     * NONE adds no locking. If two threads reach one of these for the first time together, the
     * lazy initializer may run twice.
     */
    private val cookieConsentRepository: CookieConsentRepository by inject()
    private val profileManager: ProfileManager by inject()

    /**
     * -1 marks that no resource is set. track() passes it to the mapper and restores it after each
     * call.
     */
    @StringRes
    private var screenNameResource = -1

    @StringRes
    private var eventResource = -1
    /**
     * Holds only the trackers of the current track() call and is emptied at its end, so the
     * duplicate check sees just the trackers passed in.
     */
    private var trackerEnumSet = mutableSetOf<Tracker>()

    /**
     * Inject our app context into this object, this needs to be called before [FundaAnalytics]
     * object can be used.
     * @param application [Application] instance of the App
     */
    fun injectAppContext(application: Application) {
        // applicationContext is assigned first because the notification manager and the user
        // preferences below read this field.
        applicationContext = application.applicationContext
        resources = application.resources
        emailPref = Cache.getHashedEmailPref(application)
        googleAnalyticsTracker = GoogleAnalyticsTracker(application)
        fundaAppNotificationManager = FundaAppNotificationManager(applicationContext)
        val userPref = applicationContext.getSharedPreferences("_user_pref", Context.MODE_PRIVATE)
        analyticsPushNotificationRepository = AnalyticsPushNotificationRepository(userPref)
    }

    /**
     * Sets the same fields as injectAppContext plus advertisingIdRepository. The Koin-backed
     * repositories still come from Koin.
     */
    @VisibleForTesting
    fun injectWithMocks(
        resources: Resources,
        sharedPreferences: SharedPreferences,
        googleAnalyticsTracker: GoogleAnalyticsTracker,
        applicationContext: Context,
        fundaAppNotificationManager: IFundaAppNotificationManager,
        analyticsPushNotificationRepository: IAnalyticsPushNotificationRepository,
        advertisingIdRepository: IAdvertisingIdRepository
    ) {
        this.resources = resources
        this.googleAnalyticsTracker = googleAnalyticsTracker
        this.emailPref = sharedPreferences
        this.applicationContext = applicationContext
        this.fundaAppNotificationManager = fundaAppNotificationManager
        this.analyticsPushNotificationRepository = analyticsPushNotificationRepository
        this.advertisingIdRepository = advertisingIdRepository
    }

    /**
     * Additional params that needs to be added in the event
     *
     * @param params [Map] of params in Key - Value pair
     * @return [FundaAnalytics] instance on which this method was called
     */
    override fun params(params: Map<String, Any?>): FundaAnalytics {
        // Keeps the given map by reference. A second call discards the first map instead of
        // combining the two.
        this.analyticsParams = params
        return this
    }

    /**
     * Resource Id of the screen that should be tracked.
     * @param res resource id of the String
     * @return [FundaAnalytics] instance on which this method was called
     */
    override fun screenName(@StringRes res: Int): FundaAnalytics {
        // The resource id and the string name are stored separately and both reach the mapper.
        // Setting one does not clear the other.
        this.screenNameResource = res
        return this
    }

    /**
     * Screen name that should be tracked
     * @param name screen name
     * @return [FundaAnalytics] instance on which this method was called
     */
    override fun screenName(name: String): FundaAnalytics {
        this.screenName = name
        return this
    }

    /**
     *  Event name that is regarded as an `event`
     * @param eventName Name of the event
     * @return [FundaAnalytics] instance on which this method was called
     */
    override fun eventName(eventName: String): FundaAnalytics {
        this.eventName = eventName
        return this
    }

    /**
     * Resource Id of the String that acts as an Event Name
     * @param res resource id of the text that needs to be tracked as an Event Name
     * @return [FundaAnalytics] instance on which this method was called
     */
    override fun eventName(@StringRes res: Int): FundaAnalytics {
        this.eventResource = res
        return this
    }

    /**
     * Pushes the configured event to the given trackers, or to the default trackers if none are
     * given, and then resets the configured values.
     * Throws [IllegalArgumentException] if the same tracker is passed more than once.
     * @param trackers [Tracker] enum list
     */
    override fun track(vararg trackers: Tracker) {
        // A call with no arguments leaves the set empty and takes the default path below.
        if (trackers.isNotEmpty()) {
            for (tracker in trackers) {
                trackerEnumSet.add(tracker)
            }
            // A set drops repeats. For example, track(GOOGLE_ANALYTICS, GOOGLE_ANALYTICS) gives a
            // size of 1, which is less than 2, so it throws before the reset runs.
            if (trackerEnumSet.size < trackers.size) {
                throw IllegalArgumentException("Duplicate trackers not supported")
            }
        }

        if (trackerEnumSet.isEmpty()) {
            val eventName = AnalyticsPayloadMapper.mapEventName(this.eventName, eventResource,
                screenName, screenNameResource, resources)
            this.push(eventName, AnalyticsPayloadMapper.mapPayloadForDefaultTrackers(this.eventName,
                eventResource, screenName, screenNameResource, resources, emailPref))
        } else {
            // Per-tracker pushes use each entry's own eventName and screenName, and the values
            // from eventName() or screenName() are ignored here. analyticsParams still apply.
            for (entry in trackerEnumSet) {
                // Custom trackers carry their own names, so no string resources are used (`-1`)
                val eventName = AnalyticsPayloadMapper.mapEventName(entry.eventName, -1,
                entry.screenName, -1, resources)
                this.push(eventName, AnalyticsPayloadMapper.mapPayloadForCustomTrackers(emailPref, entry))
            }
        }

        // Reset values
        analyticsParams = mutableMapOf()
        eventName = null
        eventResource = -1
        screenName = null
        screenNameResource = -1
        // Tracker entries keep their values across calls, so they are cleared here to keep them
        // out of the next event.
        for (key in trackerEnumSet) {
            key.clearValues()
        }
        trackerEnumSet.clear()
    }

    private fun push(eventName: String, analyticsParameter: AnalyticsParameter) {
        // Stored before every push so that trackGTM reads the current notification setting rather
        // than one left from an earlier event.
        val isNotificationsEnabled = fundaAppNotificationManager.isNotificationEnabled()
        analyticsPushNotificationRepository.setPushNotificationsState(isNotificationsEnabled)
        // Of the custom trackers, only GOOGLE_ANALYTICS reaches GTM, and any other value is
        // skipped. A null tracker means the default path.
        if (analyticsParameter.tracker != null) {
            val tracker = analyticsParameter.tracker
            if (tracker == Tracker.GOOGLE_ANALYTICS) {
                trackGTM(eventName, analyticsParameter)
            }
        } else {
            trackGTM(eventName, analyticsParameter)
        }
    }

    private fun trackGTM(eventName: String, analyticsParameter: AnalyticsParameter) {
        // Read for each event, so a consent change applies from the next tracked event on.
        val cookieConsent: CookieConsent = cookieConsentRepository.getCookieConsent()

        val params: Map<String, Any?> = AnalyticsPayloadMapper.getGTMPayload(
            cookieConsent,
            analyticsParameter,
            profileManager,
            userProfileRepository,
            analyticsPushNotificationRepository.getPushNotificationState(),
            analyticsParams
        )
        googleAnalyticsTracker.pushToDataLayer(eventName, params)
    }

  companion object {
    /**
     * Volatile makes the instance written inside the lock visible to threads that skip the lock.
     */
    @Volatile
    private var instance: FundaAnalytics? = null

    @JvmStatic
    fun getInstance(): FundaAnalytics {
      return instance ?: synchronized(FundaAnalytics::class.java) {
        // Checked again under the lock so that two threads racing past the first check still
        // create only one instance.
        instance ?: FundaAnalytics().also {
          instance = it
        }
      }
    }
  }
}
