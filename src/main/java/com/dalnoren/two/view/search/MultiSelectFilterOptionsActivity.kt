/*
 * Shows a screen of multi-select filter options and hands its logic to MultiSelectFilterPresenter,
 * which is created lazily with this activity as its view. onCreate passes the launch intent to the
 * presenter and sends submit button clicks to it. The view-interface methods set up the toolbar
 * and the option list, store the result intent and close the screen.
 */
package com.dalnoren.two.view.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.two.R
import com.dalnoren.two.features.search.presenters.MultiSelectFilterPresenter
import com.dalnoren.two.features.search.presenters.MultiSelectFilterViewInterface
import com.dalnoren.two.features.search.viewmodels.MultiSelectViewModel
import com.dalnoren.two.view.shared.base.BaseFundaActivity

class MultiSelectFilterOptionsActivity : BaseFundaActivity(),
    MultiSelectFilterViewInterface {

    companion object {
        const val SERIALIZABLE_EXTRA_PARAM = "viewModel"
        const val SERIALIZABLE_NEIGHBOURHOOD_EXTRA_PARAM = "neighbourhoodFilter"
        const val FILTER_CHANGED = 99
    }

    private val presenter by lazy { MultiSelectFilterPresenter(this) }

    private lateinit var multiSelectAdapter: MultiSelectAdapter

    override fun getLayoutRes(): Int = R.layout.multi_select_options

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreate(intent = intent)
        findViewById<Button>(R.id.submitBtn).setOnClickListener { presenter.onSubmitButtonClicked() }
    }

    override fun initializeToolBar(viewModel: MultiSelectViewModel) {
        findViewById<Toolbar>(R.id.default_funda_toolbar).also { setToolbar(it, viewModel.title, true, false) }
    }

    override fun initializeMultiSelectAdapter(viewModel: MultiSelectViewModel) {
        // A tap flips isSelected on the OptionVM itself. The adapter holds viewModel.options, so
        // the view model sees the new selection, and notifyItemChanged rebinds only that row. The
        // lambda reads multiSelectAdapter only when a row is clicked, which is after the lateinit
        // has been assigned.
        multiSelectAdapter = MultiSelectAdapter(viewModel.options) { option, position ->
            option.isSelected = !option.isSelected
            multiSelectAdapter.notifyItemChanged(position)
        }

        findViewById<RecyclerView>(R.id.optionsList).also {
            it.layoutManager = LinearLayoutManager(this)
            (it.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // Toggling options never changes the list's own size, so RecyclerView can skip
            // remeasuring itself when items change.
            it.setHasFixedSize(true)
            it.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
            it.adapter = multiSelectAdapter
        }
    }

    override fun closeScreen() = finish()

    override fun setResultIntent(intent: Intent) {
        // Only stores the result; the caller gets it once finish() runs, for example through
        // closeScreen.
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen without calling setResult here.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
