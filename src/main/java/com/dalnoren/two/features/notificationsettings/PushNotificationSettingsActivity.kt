/*
 * Shows push notification settings for the saved search URL received in the starting Intent, and
 * leaves decisions to PushNotificationSettingsPresenter. The presenter is built lazily with this
 * activity as its view, together with a FundaAppNotificationManager and a string resource wrapper.
 * It receives onCreate, onStart and onResume in lifecycle order and pushes view models back for
 * data binding. Clicks in the bound layout come back through onClicked.
 */
package com.dalnoren.two.features.notificationsettings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.dalnoren.two.R
import com.dalnoren.two.databinding.PushNotificationSettingsBinding
import com.dalnoren.two.features.lorrovia.FundaLorrovia
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.features.lorrovia.ILorroviaCustomEventLogger
import com.dalnoren.two.utils.IFeatureFlagProvider
import com.dalnoren.two.utils.extensions.openPushNotificationSettings
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import org.koin.android.ext.android.inject

class PushNotificationSettingsActivity : BaseFundaActivity(), PushNotificationSettingsViewInterface, PushNotificationSettingsClickHandler {
    /**
     * Stays null until the first showPushNotificationSettings; the layout is inflated into
     * contentView only once, and later calls only rebind the view model.
     */
    private var binding: PushNotificationSettingsBinding? = null
    private var savedSearchUrl: String? = null

    private val lorrovia: ILorrovia by lazy {
        FundaLorrovia(this)
    }

    private val lorroviaCustomEventLogger: ILorroviaCustomEventLogger by inject()

    private val featureFlagProvider: IFeatureFlagProvider by inject()

    private val presenter: PushNotificationSettingsPresenter by lazy {
        PushNotificationSettingsPresenter(this, FundaAppNotificationManager(this), lorrovia, lorroviaCustomEventLogger, NotificationSettingsStringResource(this))
    }

    override fun showPushNotificationSettings(viewModel: PushNotificationSettingsViewModel) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.push_notification_settings, contentView, true)
        }

        binding?.let {
            it.viewModel = viewModel
            it.handler = this
        }

    }

    override fun openPushNotificationSettingsScreen() {
        openPushNotificationSettings()
    }

    override fun onClicked() {
        presenter.onPushNotificationSettingsClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedSearchUrl = intent.getStringExtra(EXTRA_SAVED_SEARCH_MODEL)

        // When the layout has no toolbar, onCreate returns here before the presenter's onCreate
        // runs.
        toolbar = findViewById<Toolbar>(R.id.default_funda_toolbar) ?: return
        setToolbar(toolbar!!, getString(R.string.pushNotificationSettings_screen_title), true, false)

        presenter.onCreate(savedSearchUrl)

    }

    /**
     * Only the toolbar's home arrow is handled, by finishing; any other item returns false without
     * calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }
}
