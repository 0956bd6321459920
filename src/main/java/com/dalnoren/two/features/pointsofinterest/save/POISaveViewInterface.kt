/*
 * Actions the save presenter calls on its screen: binding, progress, alerts, result and closing.
 */
package com.dalnoren.two.features.pointsofinterest.save

interface POISaveViewInterface {
    fun bindView(viewModel: POISaveViewModel)

    fun finishActivity()

    fun hideProgressBar()

    fun setActivityResultOK()

    fun showFailedToSaveAlert()

    fun showProgressBar()
}
