/*
 * Callback through which AdHandler hands back a filled ad view model.
 */
package com.dalnoren.two.features.compactresultlist.ads

import com.dalnoren.two.viewmodel.ResultListAdViewModel

interface ResultListAdListener {
    fun updateAdView(adViewModel: ResultListAdViewModel)
}
