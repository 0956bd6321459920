/*
 * Android screen for saving a point of interest, serving as the view that POISavePresenter drives
 * through POISaveViewInterface. The presenter is created lazily on first use in onCreate, where it
 * reads the intent. After a successful save the screen sets RESULT_OK with its own intent and
 * finishes.
 */
package com.dalnoren.two.features.pointsofinterest.save

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.databinding.PoiSaveActivityBinding
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import org.koin.android.ext.android.inject

class POISaveActivity : BaseFundaActivity(), POISaveViewInterface {

    private val disposableManager: IDisposableManager by inject()

    private val presenter: POISavePresenter by lazy {
        POISavePresenter(this, POISaveAPIRepository(), FundaAnalytics.getInstance(), disposableManager)
    }

    override fun bindView(viewModel: POISaveViewModel) {
        // Inflates the layout into contentView, attaches it there, and hands the view model to the
        // binding.
        DataBindingUtil.inflate<PoiSaveActivityBinding>(
                LayoutInflater.from(this),
                R.layout.poi_save_activity,
                contentView,
                true).viewModel = viewModel
    }

    override fun finishActivity() {
        finish()
    }

    override fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.saveProgressBar).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that contentView exists when the presenter binds the
        // layout. The toolbar is set up only if its view is found.
        presenter.onCreate(intent)
        findViewById<Toolbar>(R.id.default_funda_toolbar)?.let {
            toolbar = it
            setToolbar(it, getString(R.string.save_poi_screen_title), true, false)
        }
    }

    override fun onDestroy() {
        // Clears pending save subscriptions before teardown, so no result callback reaches a
        // finished screen.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen without setting a result.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            false
        }
    }

    override fun setActivityResultOK() {
        setResult(RESULT_OK, intent)
    }

    override fun showFailedToSaveAlert() {
        AlertBar.showError(this, getString(R.string.failed_to_save_poi))
    }

    override fun showProgressBar() {
        findViewById<ProgressBar>(R.id.saveProgressBar).visibility = View.VISIBLE
        // Hides the detail content while the save is in progress.
        findViewById<ViewGroup>(R.id.detail_placeholder).visibility = View.GONE
    }
}
