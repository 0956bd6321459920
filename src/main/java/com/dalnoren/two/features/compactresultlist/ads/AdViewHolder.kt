/*
 * Row holder for ad entries; bind ignores any model that isn't a ResultListAdViewModel.
 */
package com.dalnoren.two.features.compactresultlist.ads

import android.view.View
import com.dalnoren.two.features.compactresultlist.BaseCompactViewHolder
import com.dalnoren.two.viewmodel.ResultListAdViewModel
import com.dalnoren.two.viewmodel.ResultListBaseModel

class AdViewHolder(view: View) : BaseCompactViewHolder(view) {

    val view: View = view

    private var adViewModel: ResultListAdViewModel? = null

    override fun bind(viewModel: ResultListBaseModel) {
        val castModel = viewModel as? ResultListAdViewModel ?: return
        adViewModel = castModel

        // A model whose adType is still null gets no binding, which leaves the row's views
        // untouched.
        if(adViewModel?.adType != null) {
            AdBinder(view, castModel).show()
        }
    }
}
