/*
 * Drives the notification settings screen: onCreate shows it, the email button opens a contact
 * form, and the push button loads the user's saved search before opening the push notification
 * settings screen. The load is added to the disposable manager, which onStop clears. Every outcome
 * of the load hides the progress bar that the button shows.
 */
package com.dalnoren.two.features.notificationsettings

import android.content.Intent
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.features.savedsearch.ISavedSearchRepository
import com.dalnoren.two.features.savedsearch.SavedSearchModel
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.view.contact.ContactFormActivity
import com.google.gson.Gson
import io.reactivex.rxkotlin.subscribeBy

class NotificationSettingsPresenter(
        private val viewInterface: NotificationSettingsViewInterface,
        private val disposableManager: IDisposableManager,
        private val lorrovia: ILorrovia,
        private val repository: ISavedSearchRepository) {

    private val notificationSettingsActivity: NotificationSettingsActivity = viewInterface as NotificationSettingsActivity

    private val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy {
        SegmentAnalyticsPresenter()
    }

    private fun onError() {
        viewInterface.hideProgressBar()
        viewInterface.showError()
    }

    /**
     * Only the model's searchUrl is passed on, not the whole model, under
     * EXTRA_SAVED_SEARCH_MODEL.
     */
    private fun onModelReceived(savedSearchModel: SavedSearchModel) {
        viewInterface.hideProgressBar()

        val intent = Intent(notificationSettingsActivity, PushNotificationSettingsActivity::class.java)
        intent.putExtra(EXTRA_SAVED_SEARCH_MODEL, savedSearchModel.searchUrl)

        viewInterface.startPushNotificationSettingsActivity(intent)
    }

    /**
     * Opens the same screen as onModelReceived but puts an empty string in place of a URL, so the
     * extra is present in both cases.
     */
    private fun onNoSavedSearchAvailable() {
        viewInterface.hideProgressBar()

        val intent = Intent(notificationSettingsActivity, PushNotificationSettingsActivity::class.java)
        intent.putExtra(EXTRA_SAVED_SEARCH_MODEL, "")

        viewInterface.startPushNotificationSettingsActivity(intent)
    }

    fun onCreate() {
        viewInterface.showNotificationSettings()
        lorrovia.trackEvent("open-screen-profile-settings")
    }

    fun onEmailSettingsButtonClicked(intent: Intent) {
        // Copies the form URL and screen type from the caller's intent into the
        // ContactFormActivity intent; a missing screen type becomes 0 and a missing URL stays
        // null.
        val screenType = intent.getIntExtra("custom_intent_extra", 0)
        val url = intent.getStringExtra("form-url")
        val emailSettingsIntent = Intent(notificationSettingsActivity, ContactFormActivity::class.java)
        emailSettingsIntent.putExtra("form-url", url)
        emailSettingsIntent.putExtra("custom_intent_extra", screenType)
        viewInterface.startEmailSettingsActivity(emailSettingsIntent)

        lorrovia.trackEvent("open-screen-email-settings")
    }

    fun onPushNotificationSettingsButtonClicked() {
        viewInterface.showProgressBar()
        disposableManager.addDisposable(repository.getSavedSearch().subscribeBy(
                onError = {
                    onError()
                },
                onSuccess = {
                    if (it.code() == 404) {
                        onNoSavedSearchAvailable()
                        return@subscribeBy
                    }
                    if (!it.isSuccessful) {
                        onError()
                        return@subscribeBy
                    }

                    val savedSearchModel = Gson().fromJson<SavedSearchModel>(it.body()?.string(), SavedSearchModel::class.java)
                    if (savedSearchModel == null || FundaTextUtils.isNullOrEmptyOrWhitespace(savedSearchModel.searchUrl)) {
                        onNoSavedSearchAvailable()
                        return@subscribeBy
                    }
                    onModelReceived(savedSearchModel)
                }))
    }

    /**
     * Runs on every start, so coming back to the screen records the Segment screen view again.
     */
    fun onStart() {
        segmentAnalyticsPresenter.trackScreen(SegmentScreenName.SETTINGS_SCREEN)
    }

    fun onStop() {
        disposableManager.clearDisposables()
    }
}
