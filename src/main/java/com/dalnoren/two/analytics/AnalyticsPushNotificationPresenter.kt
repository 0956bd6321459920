/*
 * On resume, compares the push-notification state stored in the repository with the current system
 * setting. When the two differ, it tracks an opt-in or opt-out event. It does not write the new
 * state back itself, so the event is tracked again on each resume while the two stay different.
 */
package com.dalnoren.two.analytics

import android.util.Log
import com.dalnoren.two.features.notificationsettings.IFundaAppNotificationManager

class AnalyticsPushNotificationPresenter(
    private val analyticsPushNotificationRepository: IAnalyticsPushNotificationRepository,
    private val analyticsTracker: FundaAnalyticsTracker,
    private val appNotificationManager: IFundaAppNotificationManager
) {
    fun onResume() {
        if(pushNotificationStateChanged()){
            Log.d("", "PUSH NOTIFICATION PRESENTER: pushNotificationStateChanged")

            analyticsTracker
                .eventName(getAnalyticsKeyForPushNotificationStateChanged())
                .track()
        }
    }

    /**
     * The key follows the current system setting, not the stored one, so turning notifications on
     * gives the opt-in key.
     */
    private fun getAnalyticsKeyForPushNotificationStateChanged() =
        if (appNotificationManager.isNotificationEnabled()) {
            "push-notifications-opt-in"
        } else {
            "push-notifications-opt-out"
        }

    private fun pushNotificationStateChanged() =
        analyticsPushNotificationRepository.getPushNotificationState() !=
                appNotificationManager.isNotificationEnabled()

}
