/*
 * Drives the push-notification settings screen: onCreate records whether a saved-search URL was
 * given and picks one of three view models, and onResume re-reads the notification state, shows
 * the matching variant and sends an opt-in or opt-out event. The saved-search flag is the only
 * mutable state, and only onCreate sets it outside tests, so onCreate must run before onResume can
 * show or track anything.
 */
package com.dalnoren.two.features.notificationsettings

import androidx.annotation.VisibleForTesting
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.features.lorrovia.ILorroviaCustomEventLogger
import com.dalnoren.two.utils.FundaTextUtils
import org.koin.core.KoinComponent

class PushNotificationSettingsPresenter(
  private val viewInterface: PushNotificationSettingsViewInterface,
  private val appNotificationManager: IFundaAppNotificationManager,
  private val lorrovia: ILorrovia,
  private val lorroviaCustomEventLogger: ILorroviaCustomEventLogger,
  private val stringResource: INotificationSettingsStringResource,
) : KoinComponent {

  /**
   * Defaults to false, so onResume does nothing until onCreate or setUserHasSavedSearch sets it.
   */
  private var userHasSavedSearch = false

  private val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }

  /**
   * Used when there is no saved search: only the notification type is shown, and the other three
   * texts are empty.
   */
  private fun showDefaultPushNotificationSettingsVariant() {
    viewInterface.showPushNotificationSettings(
      PushNotificationSettingsViewModel(
        enabledText = "",
        notificationType = stringResource.defaultDescription,
        descriptionText = "",
        settingsButtonText = "",
      ),
    )
  }

  /**
   * Used when notifications are on: the status reads enabled and the text offers to disable them.
   */
  private fun showDisablePushNotificationSettingsVariant() {
    viewInterface.showPushNotificationSettings(
      PushNotificationSettingsViewModel(
        enabledText = stringResource.enabled,
        notificationType = stringResource.newHouse,
        descriptionText = stringResource.disablePushNotification,
        settingsButtonText = stringResource.pushNotificationSettings,
      ),
    )
  }

  private fun showEnablePushNotificationSettingsVariant() {
    viewInterface.showPushNotificationSettings(
      PushNotificationSettingsViewModel(
        enabledText = stringResource.disabled,
        notificationType = stringResource.newHouse,
        descriptionText = stringResource.enablePushNotification,
        settingsButtonText = stringResource.pushNotificationSettings,
      ),
    )
  }

  fun onCreate(savedSearchUrl: String?) {
    lorrovia.trackEvent("open-screen-push-settings")
    // True unless FundaTextUtils.isNullOrEmptyOrWhitespace accepts the URL, so a URL of only
    // spaces counts as no saved search.
    userHasSavedSearch = !FundaTextUtils.isNullOrEmptyOrWhitespace(savedSearchUrl)

    // Cases are tried in order: with no saved search the default variant wins without asking the
    // notification manager.
    when {
      userHasSavedSearch.not() -> showDefaultPushNotificationSettingsVariant()
      (userHasSavedSearch && appNotificationManager.isNotificationEnabled()) -> showDisablePushNotificationSettingsVariant()
      else -> showEnablePushNotificationSettingsVariant()
    }
  }

  fun onPushNotificationSettingsClicked() {
    viewInterface.openPushNotificationSettingsScreen()
  }

  fun onResume() {
    // Without a saved search the default variant from onCreate stays, and no events are sent.
    if (!userHasSavedSearch) return

    // The state is read again on every resume, so a change made while the screen was hidden is
    // shown and tracked on return.
    if (appNotificationManager.isNotificationEnabled()) {
      lorrovia.trackEvent("event-push-notification-opt-in")
      showDisablePushNotificationSettingsVariant()
    } else {
      lorrovia.trackEvent("event-push-notification-opt-out")
      showEnablePushNotificationSettingsVariant()
    }
    // Runs after the opt-in or opt-out event on every resume that has a saved search.
    lorroviaCustomEventLogger.logCustomEvents()
  }

  fun onStart() {
    segmentAnalyticsPresenter.trackScreen(SegmentScreenName.PUSH_NOTIFICATIONS_SETTINGS_SCREEN)
  }

  /**
   * Lets tests set the flag without going through onCreate.
   */
  @VisibleForTesting
  fun setUserHasSavedSearch(value: Boolean) {
    userHasSavedSearch = value
  }
}
