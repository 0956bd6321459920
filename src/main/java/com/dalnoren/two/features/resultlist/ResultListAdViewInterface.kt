/*
 * Lets the ad presenter push its modified row list back for redraw.
 */
package com.dalnoren.two.features.resultlist

import com.dalnoren.two.viewmodel.ResultListBaseModel

interface ResultListAdViewInterface {

    fun updateList(objectViewModels: List<ResultListBaseModel>)
}
