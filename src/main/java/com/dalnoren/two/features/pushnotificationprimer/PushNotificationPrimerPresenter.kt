/*
 * Decides in onCreate whether the view should show the primer. It shows only if the repository has
 * no shown flag and no dialog is pending. pushNotificationAlertIsShown stores the flag and clears
 * the pending state, so it must follow a show.
 */
package com.dalnoren.two.features.pushnotificationprimer

class PushNotificationPrimerPresenter(
    private val viewInterface: PushNotificationPrimerViewInterface,
    private val repository: IPushNotificationPermissionRepository
) {
    private var isBeingShown = false

    private fun canShow(): Boolean {
        return repository.isPushNotificationPermissionAlertShownPreviously().not()
    }

    private fun showPrimerDialog() {
        when {
            canShow() && !isBeingShown -> {
                isBeingShown = true
                viewInterface.showPushNotificationPrimerDialog()
            }
            // Reached when the primer was shown before and none is pending; while one is pending,
            // neither view method is called.
            !isBeingShown -> {
                viewInterface.doNotShowPushNotificationPrimerDialog()
            }
        }
    }

    fun onCreate() {
        showPrimerDialog()
    }

    fun pushNotificationAlertIsShown() {
        repository.storePushNotificationAlertShown(true)
        isBeingShown = false
    }
}
