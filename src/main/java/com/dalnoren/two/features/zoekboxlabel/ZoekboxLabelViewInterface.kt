/*
 * Implemented by the view that receives each label view model the presenter builds.
 */
package com.dalnoren.two.features.zoekboxlabel

interface ZoekboxLabelViewInterface {
    fun bindZoekBox(viewModel: ZoekBoxLabelViewModel)
}
