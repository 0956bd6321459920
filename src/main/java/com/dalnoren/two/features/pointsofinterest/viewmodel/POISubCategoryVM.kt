/*
 * Subcategory item of the POI drawer list; only selected is observable, so only it updates bound
 * views when changed.
 */
package com.dalnoren.two.features.pointsofinterest.viewmodel

import androidx.databinding.ObservableBoolean

class POISubCategoryVM : POIOverviewDrawerItem() {
    var id: Int = 0
    var title: String = ""
    var urlValue: String = ""

    var parentCategoryUrlValue: String = ""

    var personalPlace: Boolean = false

    var selected = ObservableBoolean(false)
}
