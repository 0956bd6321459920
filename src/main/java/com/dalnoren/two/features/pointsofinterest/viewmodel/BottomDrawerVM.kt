/*
 * Bottom drawer state for data binding: the category list starts shown, detail starts hidden, and
 * the adapter is null until assigned.
 */
package com.dalnoren.two.features.pointsofinterest.viewmodel

import androidx.databinding.ObservableBoolean

import com.dalnoren.two.features.pointsofinterest.view.POICategoriesAdapter

class BottomDrawerVM {
    var categoriesVisible = ObservableBoolean(true)
    var categoriesAdapter: POICategoriesAdapter? = null
    var detailVisible = ObservableBoolean(false)
}
