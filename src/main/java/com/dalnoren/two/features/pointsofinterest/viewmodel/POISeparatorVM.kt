package com.dalnoren.two.features.pointsofinterest.viewmodel

/**
 * Separator class. As it does not need to contain any information, it has been left
 * empty.
 */
class POISeparatorVM : POIOverviewDrawerItem()
