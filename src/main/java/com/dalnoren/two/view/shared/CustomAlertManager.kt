/*
 * Empties the alert container, which is the ViewGroup tagged ALERT_CONTAINER_TAG somewhere under
 * the activity's content view, and does nothing when no such container exists.
 */
package com.dalnoren.two.view.shared

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Utility responsible for handling the alerts currently being shown
 */
object CustomAlertManager {

    const val ALERT_CONTAINER_TAG = "alertContainerTag"

    fun removeAllAlertsFromContainer(activity: Activity) {
        val alertsContainer = activity.findViewById<View>(android.R.id.content)
            .findViewWithTag<ViewGroup>(ALERT_CONTAINER_TAG) ?: return

        if (alertsContainer.childCount > 0) {
            alertsContainer.removeAllViews()
        }
    }
}
