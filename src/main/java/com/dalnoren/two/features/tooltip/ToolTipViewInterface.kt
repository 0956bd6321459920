/*
 * Contract for showing or hiding a tooltip and keeping a saved-search Disposable.
 */
package com.dalnoren.two.features.tooltip

import io.reactivex.disposables.Disposable

interface ToolTipViewInterface {
    fun showToolTip(toolTipViewModel: ToolTipViewModel)
    fun hideToolTip()
    fun addSavedSearchDisposable(disposable:Disposable)
}
