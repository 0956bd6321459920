/*
 * The screen operations that the multi-select presenter calls: it sets up the toolbar and adapter,
 * then returns a result intent and closes.
 */
package com.dalnoren.two.features.search.presenters

import android.content.Intent
import com.dalnoren.two.features.search.viewmodels.MultiSelectViewModel

interface MultiSelectFilterViewInterface {
    fun initializeToolBar(viewModel: MultiSelectViewModel)
    fun initializeMultiSelectAdapter(viewModel: MultiSelectViewModel)
    fun setResultIntent(intent: Intent)
    fun closeScreen()
}
