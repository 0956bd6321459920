/*
 * Acts as the passive view of NotificationSettingsPresenter for the notification settings screen.
 * Lifecycle calls go to the presenter, which calls back to inflate the layout, show or hide the
 * progress bar, report errors and start settings intents. The layout is inflated only when the
 * presenter calls showNotificationSettings, so binding stays unset until then. Clicks on the push
 * view are throttled before they reach the presenter, and the email button reaches it through the
 * data-binding handler.
 */
package com.dalnoren.two.features.notificationsettings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.dalnoren.two.R
import com.dalnoren.two.api.DisposableManager
import com.dalnoren.two.databinding.NotificationSettingsBinding
import com.dalnoren.two.features.savedsearch.ISavedSearchRepository
import com.dalnoren.two.features.lorrovia.FundaLorrovia
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.utils.IFeatureFlagProvider
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

class NotificationSettingsActivity : BaseFundaActivity(), NotificationSettingsViewInterface,
    NotificationSettingsClickHandler {

    private lateinit var binding: NotificationSettingsBinding

    private val disposables = CompositeDisposable()

    private val featureFlagProvider: IFeatureFlagProvider by inject()

    /**
     * Lazy, so the activity is not used as a context until the presenter is built.
     */
    private val lorrovia : ILorrovia by lazy { FundaLorrovia(this)}

    private val savedSearchRepository : ISavedSearchRepository by inject()

    /**
     * Built on first access, which is normally presenter.onCreate, with this activity as its view
     * and the injected repository.
     */
    private val presenter: NotificationSettingsPresenter by lazy {
        NotificationSettingsPresenter(
            this,
            DisposableManager(),
            lorrovia,
            savedSearchRepository
        )
    }


    /**
     * Reads binding, so like showProgressBar it must run only after showNotificationSettings has
     * inflated the layout.
     */
    override fun hideProgressBar() {
        binding.pushNotificationView.isEnabled = true
        binding.progressBar.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no toolbar in the layout, presenter.onCreate is skipped, but onStart still builds
        // the presenter lazily and calls it.
        val toolbar = findViewById<Toolbar>(R.id.default_funda_toolbar) ?: return
        this.toolbar = toolbar
        setToolbar(toolbar, getString(R.string.notification_settings_screen_title), true, false)
        presenter.onCreate()
    }

    override fun onDestroy() {
        // Disposes the click subscription so no presenter call arrives after the view is gone.
        disposables.clear()
        super.onDestroy()
    }

    override fun onEmailSettingsClicked() {
        presenter.onEmailSettingsButtonClicked(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The home arrow closes the screen and consumes the event; other items return false so
            // the default handling still runs.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun showError() {
        AlertBar.showError(this, getString(R.string.error_generic))
    }


    override fun showNotificationSettings() {
        // Attaches the layout to contentView and sets binding, which the progress bar methods rely
        // on.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.notification_settings,
            contentView,
            true
        )

        // Lets the layout's email button call onEmailSettingsClicked.
        binding.handler = this
        disposables.addAll(
            binding.pushNotificationView.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    presenter.onPushNotificationSettingsButtonClicked()
                }
        )
    }

    override fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun startEmailSettingsActivity(intent: Intent) {
        startActivity(intent)
    }

    override fun startPushNotificationSettingsActivity(intent: Intent) {
        startActivity(intent)
    }
}
