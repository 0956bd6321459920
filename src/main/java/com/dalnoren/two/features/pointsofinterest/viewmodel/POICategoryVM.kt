/*
 * Category item of the POI drawer list, created collapsed, with expanded false.
 */
package com.dalnoren.two.features.pointsofinterest.viewmodel

class POICategoryVM : POIOverviewDrawerItem() {
    var icon: Int = 0
    var title: String = ""
    var urlValue: String = ""
    var expanded: Boolean = false
}
